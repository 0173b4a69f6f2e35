/*
 * Lays out and draws game text through the shared Graph.paint: it loads seven font slots, caches
 * their metrics, measures strings that may carry two-character color codes, and draws them with
 * optional outlines. Text lives in up to TXT_GROUP_MAX groups selected by curTextIndex.
 * WordWraping fills a group's line-offset table through StringParser, Paging or Paging_Line splits
 * those lines into pages, and DrawCurPageText draws the current page line by line through
 * DrawString. All state is static, so initialize must run before any measuring or drawing. Callers
 * select the group with SetTextIndex before wrapping, so the text, the offsets and the page
 * counters land in the same group.
 */
package com.telvivia.game.ilovegost.lib;

import android.graphics.Typeface;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class ClbTextData
{
    /**
     * One typeface per font slot 0 to 6. initialize fills every slot from the same asset path, so
     * loaded slots differ only by the text size SetFont applies, and fallback slots also by
     * weight.
     */
    public static Typeface[] sysFont = new Typeface[7];

    // ** 3. - 시스템 폰트의 사이즈 관련변수
    public static int[] sysFontHeight = new int[7];
    /**
     * Width of a single Hangul syllable in each slot, measured once by initialize.
     */
    public static int[] sysFontWidth = new int[7];
    /**
     * Width of '$' in each slot; GetStringWidth_Range uses it to take color codes and newlines
     * back out of a measured width.
     */
    public static int[] sysSymbolWidth = new int[7];

    /**
     * Slot chosen by the last SetFont call. Width corrections, anchoring and default line heights
     * read the cached metric arrays at this index, so it should match the typeface currently on
     * Graph.paint.
     */
    public static int useFontIndex;

    // ** 6. - 텍스트 관련 변수
    public static int LINE_MAXNUM = 200; // 라인 최대 200개

    /**
     * Number of independent text groups; each per-group array below is sized by it and indexed by
     * curTextIndex or an explicit textIndex.
     */
    public static int TXT_GROUP_MAX = 5;

    /**
     * Per group, the line boundary table that StringParser fills. Entry 0 stays 0 and entry k+1 is
     * the exclusive end offset of line k, which is also where line k+1 starts, so line k spans
     * entries k and k+1. Each row has LINE_MAXNUM slots.
     */
    public static short[][] parsingTxt;

    /**
     * Line cursor per group; NextLine and GoLine move it and rewind the matching curCharPos to 0.
     */
    public static short[] curTextLine = new short[TXT_GROUP_MAX];
    public static short[] curCharPos = new short[TXT_GROUP_MAX]; // 현재 줄에서 몇번째 char 인지

    /**
     * Source text of each group, as last stored by SetString or a WordWrapingPage call;
     * DrawCurPageText draws slices of it using the offsets in parsingTxt.
     */
    public static String[] pText = new String[5];

    /**
     * Holds StringParser's result, which is the number of wrapped lines plus one (4 for three
     * lines), or -1 for null text.
     */
    public static int[] parsingTxtTotalLine = new int[TXT_GROUP_MAX]; // ** 텍스트가 몇줄이나 되는지
    public static byte[] onePageLineNum = new byte[TXT_GROUP_MAX]; // 한페이지에 몇줄인지
    public static byte[] curPage = new byte[TXT_GROUP_MAX]; // 현재 몇 페이지를 보고 있는지
    public static byte[] totalPage = new byte[TXT_GROUP_MAX]; // 전체 페이지 수

    /**
     * Group that WordWraping, Paging, the page navigation methods and the lastTextPos arrays act
     * on. DrawDirectWraping and DrawCurPageAndWordPage set it for their call and reset it to 0
     * afterwards.
     */
    public static int curTextIndex;

    /**
     * Per group, the pen position just past the last drawn segment, written after each draw in
     * DrawString and DrawMultiLineString. x adds that segment's GetStringWidth, so color codes in
     * it are corrected rather than counted at full width.
     */
    public static int lastTextPos_x[] = new int[TXT_GROUP_MAX];
    public static int lastTextPos_y[] = new int[TXT_GROUP_MAX];

    // outline 텍스트 위해
    public static Boolean bOutline = false;
    /**
     * Outline colors, read only while bOutline is true; a tColor of 0 makes each draw fill with
     * Graph.copyColor instead.
     */
    public static long tColor, oColor;
    public static int outlineSize;

    // DrawMultiLineString 으로 그린 줄 수
    public static byte drawMultyLineCnt;

    /**
     * Asset path used for every slot; if loading it fails, SetFontInfo falls back to a system
     * serif face.
     */
    public static String fontName = new String("fonts/daum_semi_bold.ttf");

    /**
     * Constructing an instance only reruns the static initialize; the state it sets up is shared
     * by all callers.
     */
    public ClbTextData()
    {
        initialize();
    }

    /**
     * Loads the font slots, then selects each in turn to cache its metrics. Height is descent
     * minus ascent, because Android's ascent is negative. Ends with slot 3 selected as the default
     * and allocates a fresh offset table per group, discarding any earlier wrapping. Graph.paint
     * must already exist.
     */
    public static boolean initialize()
    {
        sysFont[0] = SetFontInfo(0, fontName);
        sysFont[1] = SetFontInfo(1, fontName);
        sysFont[3] = SetFontInfo(3, fontName);
        sysFont[4] = SetFontInfo(4, fontName);
        sysFont[5] = SetFontInfo(5, fontName);
        sysFont[6] = SetFontInfo(6, fontName);
        sysFont[2] = SetFontInfo(2, fontName);
        // Each iteration changes Graph.paint's typeface and size, which is why slot 3 is
        // reselected after the loop.
        for (int i = 0; i < 7; i++)
        {
            SetFont(i);
            sysFontWidth[i] = (int) Graph.paint.measureText("가");
            sysSymbolWidth[i] = (int) Graph.paint.measureText("$");
            sysFontHeight[i] = (int) (-Graph.paint.ascent() + Graph.paint
                    .descent());
        }

        SetFont(3);

        parsingTxt = new short[TXT_GROUP_MAX][];
        for (int i = 0; i < TXT_GROUP_MAX; i++)
            parsingTxt[i] = new short[LINE_MAXNUM];

        curTextIndex = 0;

        return true;
    }

    /*
	 * 글꼴 설정 (파라미터는 폰트 배열의 인덱스)
	 */
    public static void SetFont(int fontIndex)
    {
        // The slot is recorded so that later lookups in sysSymbolWidth and sysFontHeight read this
        // slot's metrics; the text size comes from cons.SYSFONT_SIZE_HEIGHT at the same index.
        useFontIndex = fontIndex;
        Graph.paint.setTypeface(sysFont[fontIndex]);
        Graph.paint.setTextSize(cons.SYSFONT_SIZE_HEIGHT[fontIndex]);
    }

    public static void SetFontStyle(int style)
    {
    }

    /**
     * Changes only the paint's text size. useFontIndex and the cached widths and heights still
     * describe the last SetFont slot.
     */
    public static void SetFontSize(int size)
    {
        Graph.paint.setTextSize(size);
    }

    /**
     * Builds the typeface for one slot by loading fontPathName from the app's assets. On a null
     * path, a null result or any exception during loading, it uses the system serif face, normal
     * weight for slots 0 to 2 and bold for 3 to 6.
     */
    public static Typeface SetFontInfo(int index, String fontPathName)
    {
        Typeface tempFont = null;
        if (fontPathName != null)
        {
            try
            {
                tempFont = Typeface.createFromAsset(Applet.context.getAssets(),
                        fontPathName);
            }
            catch (Exception e)
            {
                tempFont = null;
            }
        }

        if (tempFont == null)
        {
            tempFont = Typeface.create(Typeface.SERIF,
                    (index < 3) ? Typeface.NORMAL : Typeface.BOLD);
        }

        return tempFont;
    }

    /*
	 * 문자열 파라미터를 받아들이고 지정한 인덱스의 pText 에 복사한다
	 */
    public static void SetString(String pDst, int textIndex)
    {
        // Stores the reference only; no wrapping or paging is redone, so parsingTxt for that group
        // still describes the previous text until WordWraping runs.
        pText[textIndex] = pDst;
    }

    public static void SetTextIndex(int pIndex)
    {
        // Selects the group that later page, line and wrapping calls act on; values outside 0 to
        // TXT_GROUP_MAX-1 make those calls index out of range.
        curTextIndex = pIndex;
    }

    /**
     * Width of the whole string with color-code and newline corrections, measured from index 0 to
     * the end.
     */
    public static int GetStringWidth(String txt)
    {
        return GetStringWidth_Range(txt, 0, -1);
    }

    /**
     * Measures len characters of txt from start with the current paint (len -1 means to the end),
     * then corrects for markup. Each '$' or '%' takes off two '$' widths of the current slot and
     * skips the next character; each newline takes off one. For example, "$rAB" is measured as
     * four characters and then reduced by 2 × sysSymbolWidth. Null or empty input gives 0, and so
     * does len 0.
     */
    public static int GetStringWidth_Range(String txt, int start, int len)
    {
        if (txt == null || txt.length() == 0)
            return 0;

        if (len == -1)
        {
            if (start > 0)
            {
                txt = txt.substring(start, txt.length());
            }
        }
        else
            txt = txt.substring(start, start + len);

        char tmp[] = txt.toCharArray();
        int max = tmp.length;
        // The raw width is taken before the loop, so the corrections come off the full width,
        // which includes the code letters themselves.
        int width = (int) Graph.paint.measureText(txt);

        for (int i = 0; i < max; i++)
        {
            if (tmp[i] == '$' || tmp[i] == '%')
            {
                width -= (sysSymbolWidth[useFontIndex] << 1);
                // Skipping the code letter makes "$$" count as one code rather than two.
                i++;
            }
            else if (tmp[i] == '\n')
            {
                width -= (sysSymbolWidth[useFontIndex]);
            }
        }

        return width;
    }

    /**
     * Raw paint width with no markup correction. The drawing loops use it to advance the pen past
     * a segment whose codes have already been cut out.
     */
    public static int GetStringWidthFont(String txt)
    {
        if (txt == null || txt.length() < 1)
            return 0;

        return (int) Graph.paint.measureText(txt);
    }

    // 외곽선 텍스트 위해~~~!!!!!
    public static void BeginOutlineText(long pTColor, long pOColor, int pOutline)
    {
        // Turns on outlined drawing for every later DrawString and DrawMultiLineString segment
        // until EndOutlineText. Pass pTColor 0 to fill with Graph.copyColor at draw time.
        bOutline = true;
        tColor = pTColor;
        oColor = pOColor;
        outlineSize = pOutline;
    }

    public static void EndOutlineText()
    {
        bOutline = false;
    }

    public static void DrawString_Simple(String pDst, int x, int y, int anchor,
            int valign)
    {
        // MoveAnchor leaves the adjusted position in cons.wrapInt_x and wrapInt_y, which are read
        // straight away; unlike DrawString, no color codes are interpreted here.
        MoveAnchor(pDst, x, y, anchor, valign, 0, -1);

        Graph.DRAWSTRING(cons.wrapInt_x, cons.wrapInt_y, 0, 1, pDst);
    }

    public static void DrawString_Simple(String pDst, int x, int y, int anchor,
            int valign, long color)
    {
        // The color is set on Graph before drawing and stays set afterwards.
        Graph.SetColor(color); // setcolor
        DrawString_Simple(pDst, x, y, anchor, valign);
    }

    /*
	 * anchor: 기준방식 0 - LEFT, 1 - CENTER, 2 - RIGHT
	 * clip_w: 0 이하이면 제한 없음, 그 외에는 그릴 최대 문자 수 (제한에 걸리면 -1 을 return)
	 * return: 그린 문자열 길이
	 */
    public static int DrawString(String pDst, int x, int y, int anchor,
            int valign, int Start, int len, int clip_w)
    {
        // A null string draws nothing and returns 0; len 0 or a start at or past the end does the
        // same.
        if (pDst == null)
            return 0;
        int cnt;
        char text[];
        long tmpcolor;

        if (len == 0)
            return 0;

        if (Start >= pDst.length()) // line move out of len error
            return 0;

        // One leading space is dropped, then one leading newline or backslash-n pair. This is how
        // lines cut by StringParser lose the space or break they begin with; len shrinks with each
        // skipped character.
        if (pDst.charAt(Start) == ' ')
        {
            Start++;
            len--;
        }
        if (pDst.charAt(Start) == '\n')
        {
            Start++;
            len--;
        }
        else if (pDst.charAt(Start) == '\\' && pDst.charAt(Start + 1) == 'n')
        {
            Start += 2;
            len -= 2;
        }

        // A negative len, including one driven below zero by the skips above, means draw to the
        // end of the string.
        if (len < 0)
            len = pDst.length() - Start;

        // A trailing newline is taken out of the range before anchoring, so it does not add to the
        // measured width.
        if ((Start + len) > 0
                && pDst.charAt((Start + len) - 1) == '\n')
            len--;

        // Anchoring measures exactly the range that will be drawn, after the skips above, so a
        // centered line is centered on its visible text.
        MoveAnchor(pDst, x, y, anchor, valign, Start, len);

        int draw_x = cons.wrapInt_x;
        int draw_y = cons.wrapInt_y;
        text = pDst.toCharArray();
        int nTerminate = Start + len;

        int StartPos = Start;
        cnt = Start;

        // nReals counts newline characters met in the current color segment; when that segment is
        // flushed, its length is shortened by this count.
        int nReals = 0;
        // A NUL character also ends the range early.
        while (cnt < nTerminate && text[cnt] != '\0')
        {

            // A '$' followed by one of the listed letters ends the current segment. The text since
            // StartPos is drawn in the current color, the pen advances by its raw width, the color
            // changes, and scanning resumes after the two-character code. Any other letter after
            // '$', or a '$' in the last position, stays ordinary text.
            if (pDst.charAt(cnt) == '$'
                    && (cnt + 1) < (nTerminate))
            {
                switch (pDst.charAt(cnt + 1))
                {
                    case 'a':
                    case 'b':
                    case 'g':
                    case 'k':
                    case 'w':
                    case 'y':
                    case 'o':
                    case 'p':
                    case 'r':
                    case 's':
                        String strTmp = new String(text, StartPos, cnt
                                - StartPos - nReals);

                        if (bOutline == false)
                            Graph.DRAWSTRING(draw_x, draw_y, 0, 0, strTmp);
                        else
                        {
                            tmpcolor = tColor;
                            if (tmpcolor == 0)
                                tmpcolor = Graph.copyColor;

                            Applet.DrawOutlineString(draw_x, draw_y, 0, 0,
                                    tmpcolor, oColor, strTmp, outlineSize);
                        }

                        draw_x += GetStringWidthFont(strTmp);

                        // Each code letter maps to one fixed ARGB color set on Graph. That color
                        // stays set after this method returns, so text drawn afterwards elsewhere
                        // inherits it.
                        switch (pDst.charAt(cnt + 1))
                        {
                            case 'g':
                                Graph.SetColor(0xFF00FF00);
                                break;
                            case 'k':
                                Graph.SetColor(0xFF000000);
                                break;
                            case 'a':
                                Graph.SetColor(0xFF888888);
                                break;
                            case 'r':
                                Graph.SetColor(0xFFFF0000);
                                break;
                            case 'b':
                                Graph.SetColor(0xFF0000FF);
                                break;
                            case 'y':
                                Graph.SetColor(0xFFFFFF00);
                                break;
                            case 's':
                                Graph.SetColor(0xFF3DFDFF);
                                break;
                            case 'p':
                                Graph.SetColor(0xFFFFC0AD);
                                break;
                            case 'o':
                                Graph.SetColor(0xFFFF6600);
                                break;
                            case 'w':
                            {
                                Graph.SetColor(0xFFFFFFFF);
                            }
                            break;
                            default:
                            {
                            }
                        }
                        // Moving both cnt and StartPos past the two characters keeps the code out
                        // of every drawn segment.
                        cnt += 2;

                        StartPos = cnt;
                        nReals = 0;
                        continue;
                    default:
                        cnt++;
                        break;
                }
            }
            else if (pDst.charAt(cnt) == '\n')
            {
                cnt++;
                nReals++;
            }
            else if (pDst.charAt(cnt) == '\\'
                    && pDst.charAt(cnt + 1) == 'n')
            {
                cnt += 2;
                nReals += 2;
            }
            else
            {
                cnt++;
            }

            // clip_w caps how many characters, counted from Start with codes included, may be
            // consumed. On reaching it, the partial segment is drawn, its end position is
            // recorded, and -1 is returned, which makes DrawCurPageText stop revealing text there.
            if (clip_w > 0 && (cnt - Start) >= clip_w)
            {
                String strTempFont = new String(text, StartPos, cnt - StartPos);

                if (bOutline == false)
                    Graph.DRAWSTRING(draw_x, draw_y, 0, 0, strTempFont);
                else
                {
                    tmpcolor = tColor;
                    if (tmpcolor == 0)
                        tmpcolor = Graph.copyColor;
                    Applet.DrawOutlineString(draw_x, draw_y, 0, 0, tmpcolor,
                            oColor, strTempFont, outlineSize);
                }

                lastTextPos_x[curTextIndex] = draw_x;
                lastTextPos_y[curTextIndex] = draw_y;
                lastTextPos_x[curTextIndex] += GetStringWidth(strTempFont);

                return -1;
            }
        }

        // Flushes the last segment. The return value is the length of the adjusted range with
        // color codes counted as characters, not the number of glyphs drawn.
        String strTempFont = new String(text, StartPos, cnt - StartPos
                - nReals);

        if (bOutline == false)
            Graph.DRAWSTRING(draw_x, draw_y, 0, 0, strTempFont);
        else
        {
            tmpcolor = tColor;
            if (tmpcolor == 0)
                tmpcolor = Graph.copyColor;

            Applet.DrawOutlineString(draw_x, draw_y, 0, 0, tmpcolor, oColor,
                    strTempFont, outlineSize);
        }

        lastTextPos_x[curTextIndex] = draw_x;
        lastTextPos_y[curTextIndex] = draw_y;
        lastTextPos_x[curTextIndex] += GetStringWidth(strTempFont);

        return (nTerminate - Start);
    }

    /**
     * Converts a top-relative y into the y the core overload expects: valign 1 moves down half a
     * font height, 0 a full height, and any other value leaves y as given.
     */
    public static int DrawMultiLineString(String pDst, int x, int y,
            int anchor, int valign, int clipWidth, int lineMaxCnt, int start,
            int len, int nlLineHeight, int clipHeight)
    {
        if (valign == 1)
            y += (sysFontHeight[useFontIndex] >> 1);
        else if (valign == 0)
            y += sysFontHeight[useFontIndex];
        return DrawMultiLineString(pDst, x, y, clipWidth, lineMaxCnt, start,
                len, nlLineHeight, clipHeight);
    }

    /**
     * Draws text with color codes, breaking at newlines and wherever the pending segment pushes
     * past clipWidth, which is compared with the absolute pen x rather than a width counted from
     * x. lineMaxCnt limits the lines drawn; because it is tested only for equality with 0 after
     * decrementing, a value of 0 or less lets lines continue until the clip bottom. Returns the
     * characters consumed from start, or -1 for null text or len 0.
     */
    public static int DrawMultiLineString(String pDst, int x, int y,
            int clipWidth, int lineMaxCnt, int start, int len,
            int nlLineHeight, int clipHeight)
    {
        if (pDst == null)
            return -1;

        if (len == 0)
            return -1;

        int txtStart = start;

        // Starts at 1 and gains one at every line break, including a break that stops drawing, so
        // it can exceed the number of lines actually drawn by one.
        drawMultyLineCnt = 1;

        int gap;
        char tmpBuff[];
        int draw_start = x;
        int draw_y = y;

        // Default spacing is 1.2 font heights, truncated; a 20 px slot gives 24 px.
        if (nlLineHeight <= 0)
        {
            gap = sysFontHeight[useFontIndex];
            nlLineHeight = (int) (gap * 1.2);
        }

        int char_cnt = start;
        // len -1 scans to the end of the string; otherwise the scan stops at start+len.
        int max_len = (len == -1) ? pDst.length() : start + len;

        tmpBuff = pDst.toCharArray();

        while (char_cnt < max_len && tmpBuff[char_cnt] != '\0')
        {
            // 색상 코드 처리
            if (pDst.charAt(char_cnt) == '$'
                    && (char_cnt + 1) < (max_len))
            {
                switch (pDst.charAt(char_cnt + 1))
                {
                    case 'a':
                    case 'b':
                    case 'g':
                    case 'k':
                    case 'w':
                    case 'y':
                    case 'o':
                    case 'p':
                    case 'r':
                    case 's':
                    {
                        // From here on, start marks the first undrawn character of the current
                        // line rather than the argument's value; it moves forward after each
                        // flush.
                        String strTmp = new String(tmpBuff, start, char_cnt - start);

                        // 출력 포인터들을 조작한다.
                        if (bOutline == false)
                            Graph.DRAWSTRING(draw_start, draw_y, 0, 0, strTmp);
                        else
                        {
                            long tmpcolor = tColor;
                            if (tmpcolor == 0)
                                tmpcolor = Graph.copyColor;

                            Applet.DrawOutlineString(draw_start, draw_y, 0, 0, tmpcolor,
                                    oColor, strTmp, outlineSize);
                        }

                        draw_start += GetStringWidthFont(strTmp);

                        switch (pDst.charAt(char_cnt + 1))
                        {
                            case 'g':
                                Graph.SetColor(0xFF00FF00);
                                break;
                            case 'k':
                                Graph.SetColor(0xFF000000);
                                break;
                            case 'a':
                                Graph.SetColor(0xFF888888);
                                break;
                            case 'r':
                                Graph.SetColor(0xFFFF0000);
                                break;
                            case 'b':
                                Graph.SetColor(0xFF0000FF);
                                break;
                            case 'y':
                                Graph.SetColor(0xFFFFFF00);
                                break;
                            case 's':
                                Graph.SetColor(0xFF3DFDFF);
                                break;
                            case 'p':
                                Graph.SetColor(0xFFFFC0AD);
                                break;
                            case 'o':
                                Graph.SetColor(0xFFFF6600);
                                break;
                            case 'w':
                            {
                                Graph.SetColor(0xFFFFFFFF);
                            }
                            break;
                            default:
                            {
                            }
                        }
                        char_cnt += 2;
                        start = char_cnt;
                        continue;
                    }
                    default:
                        char_cnt++;
                        break;
                }
            }
            else if (pDst.charAt(char_cnt) == '\n')
            {
                // A newline flushes the line, records its end position and moves down one line
                // height. Drawing stops when lineMaxCnt reaches 0 or when draw_y passes
                // Graph.gClip_ey minus one line height.
                String strTmp = new String(tmpBuff, start, char_cnt - start);

                if (bOutline == false)
                    Graph.DRAWSTRING(draw_start, draw_y, 0, 0, strTmp);
                else
                {
                    long tmpcolor = tColor;
                    if (tmpcolor == 0)
                        tmpcolor = Graph.copyColor;
                    Applet.DrawOutlineString(draw_start, draw_y, 0, 0, tmpcolor,
                            oColor, strTmp, outlineSize);
                }

                lastTextPos_x[curTextIndex] = draw_start;
                lastTextPos_y[curTextIndex] = draw_y;
                lastTextPos_x[curTextIndex] += GetStringWidth(strTmp);

                draw_y = draw_y + nlLineHeight;
                char_cnt++;
                start = char_cnt;
                lineMaxCnt--;

                drawMultyLineCnt++;

                if (lineMaxCnt == 0
                        || draw_y > (Graph.gClip_ey - nlLineHeight))
                {
                    draw_start = x;
                    break;
                }
                draw_start = x;

                continue;
            }
            else if (char_cnt == start && pDst.charAt(char_cnt) == ' ')
            {
                char_cnt++;
                start = char_cnt;

                continue;
            }
            else
            {
                // Measures everything from the line start up to, but not including, the current
                // character.
                String strTmp = new String(tmpBuff, start, char_cnt - start);
                int strWidth = GetStringWidthFont(strTmp);

                // 잘라서 출력을 한다.
                if (draw_start + strWidth > clipWidth)
                {
                    if (bOutline == false)
                        Graph.DRAWSTRING(draw_start, draw_y, 0, 0, strTmp);
                    else
                    {
                        long tmpcolor = tColor;
                        if (tmpcolor == 0)
                            tmpcolor = Graph.copyColor;
                        Applet.DrawOutlineString(draw_start, draw_y, 0, 0, tmpcolor,
                                oColor, strTmp, outlineSize);
                    }

                    lastTextPos_x[curTextIndex] = draw_start;
                    lastTextPos_y[curTextIndex] = draw_y;

                    lastTextPos_x[curTextIndex] += GetStringWidth(strTmp);

                    draw_y += nlLineHeight;

                    lineMaxCnt--;
                    drawMultyLineCnt++;
                    if (lineMaxCnt == 0
                            || draw_y > (Graph.gClip_ey - nlLineHeight))
                    {
                        draw_start = x;
                        start = char_cnt;
                        break;
                    }

                    draw_start = x;
                    start = char_cnt;
                    continue;
                }

                char_cnt++;
            }

            // clipHeight, when positive, is compared with the character index char_cnt, so it
            // stops the scan at that absolute offset in pDst.
            if (clipHeight > 0 && char_cnt >= clipHeight)
                break;
        }

        // Draws whatever remains when the scan ends without a break.
        if (char_cnt > start)
        {
            String strTmp = new String(tmpBuff, start, char_cnt - start);

            if (bOutline == false)
                Graph.DRAWSTRING(draw_start, draw_y, 0, 0, strTmp);
            else
            {

                long tmpcolor = tColor;
                if (tmpcolor == 0)
                    tmpcolor = Graph.copyColor;

                Applet.DrawOutlineString(draw_start, draw_y, 0, 0, tmpcolor,
                        oColor, strTmp, outlineSize);
            }

            lastTextPos_x[curTextIndex] = draw_start;
            lastTextPos_y[curTextIndex] = draw_y;
            lastTextPos_x[curTextIndex] += GetStringWidth(strTmp);

        }
        // Counts the characters consumed, codes and skipped spaces included. After a stop at a
        // line limit, start plus this value is the offset where a further call could resume.
        return char_cnt - txtStart;
    }

    /************************************************************************************************************************************************************
     * 자동개행 처리용 Direct 출력 함수
     ************************************************************************************************************************************************************/
    public static void DrawDirectWraping(String newText, int x, int y,
            int areaW, int areaH, int nlLineHeight, int anchor, int valign,
            long color, int fontIndex, int textIndex)
    {

        // The group and slot are set before wrapping because WordWrapingPage measures with the
        // current paint and writes into curTextIndex's tables.
        Graph.SetColor(color);

        SetTextIndex(textIndex);

        SetFont(fontIndex);

        WordWrapingPage(newText, areaW, areaH, nlLineHeight, textIndex);
        // Lifts y so the page's lines are centered (valign 1) or bottom-aligned (valign 2) on y.
        // With 3 lines and nlLineHeight 24, valign 1 subtracts 2 × 12 = 24 and valign 2 subtracts
        // 2 × 24 = 48. DrawString then applies valign again to each line through MoveAnchor.
        if (Paging_GetLine(curTextIndex) > 1)
        {
            if (valign == 1)
            {
                y -= ((Paging_GetLine(curTextIndex) - 1) * (nlLineHeight / 2));
            }
            else if (valign == 2)
            {
                y -= (Paging_GetLine(curTextIndex) - 1) * nlLineHeight;
            }
        }
        DrawCurPageText(x, y, anchor, valign, nlLineHeight, -1);

        // Restores slot 3 and group 0 unconditionally, so any font or group the caller had
        // selected before is not kept.
        SetFont(3);

        SetTextIndex(0);
    }

    /************************************************************************************************************************************************************
     * 자동개행 후 현재 페이지 출력 함수
     ************************************************************************************************************************************************************/

    public static void DrawCurPageAndWordPage(String newText, int x, int y,
            int areaW, int areaH, int nlLineHeight, int anchor, int textIndex,
            long color)
    {

        // Unlike DrawDirectWraping, this keeps the current font slot and wraps with whatever slot
        // is already selected.
        SetTextIndex(textIndex);

        WordWrapingPage(newText, areaW, areaH, nlLineHeight, textIndex);

        Graph.SetColor(color);

        // parsingTxtTotalLine is the line count plus one, so for three lines anchor 1 lifts y by
        // (3 × nlLineHeight) / 2 and anchor 2 by 3 × nlLineHeight. The offset covers all wrapped
        // lines, not just the current page.
        if (anchor == 1)
            y -= ((parsingTxtTotalLine[textIndex] - 1) * nlLineHeight) / 2;
        else if (anchor == 2)
            y -= (parsingTxtTotalLine[textIndex] - 1) * nlLineHeight;

        // Every line is drawn horizontally centered on x with valign 1, whatever anchor was
        // passed.
        DrawCurPageText(x, y, 1, 1, nlLineHeight, -1);
        SetTextIndex(0);

    }

    /************************************************************************************************************************************************************
     * 자동개행된 텍스트의 현재 페이지 출력 함수
     ************************************************************************************************************************************************************/
    public static void DrawCurPageText(int x, int y, int anchor, int valign,
            int nlLineHeight, int len)
    {
        // Draws onePageLineNum rows of group curTextIndex, starting at line curPage ×
        // onePageLineNum; row j spans the parsingTxt entries at j + base and j + 1 + base. Rows
        // without a positive length are not drawn but still take up a line height.
        int draw_y = y;

        if (nlLineHeight <= 0 && nlLineHeight <= 0)
        {
            int iRes, iHeight = sysFontHeight[useFontIndex];
            iRes = (int) (iHeight * 1.2);
            nlLineHeight = iRes;
        }

        int j;
        int temp;
        // A negative len draws the page in full; otherwise len is a character budget, counted from
        // the start of the text, used to reveal the text progressively.
        if (len < 0)
        {
            for (j = 0; j < onePageLineNum[curTextIndex]; j++)
            {
                if ((parsingTxt[curTextIndex][(j + 1) + curPage[curTextIndex]
                        * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                        * onePageLineNum[curTextIndex])]) > 0)
                {
                    DrawString(
                            pText[curTextIndex],
                            x,
                            draw_y,
                            anchor,
                            valign,
                            parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                    * onePageLineNum[curTextIndex])],
                            (parsingTxt[curTextIndex][(j + 1)
                                    + curPage[curTextIndex]
                                    * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                    * onePageLineNum[curTextIndex])]), -1);
                }

                draw_y += nlLineHeight;
            }
        }
        else
        {
            for (j = 0; j < onePageLineNum[curTextIndex]; j++)
            {

                if (parsingTxt[curTextIndex][(j + 1) + curPage[curTextIndex]
                        * onePageLineNum[curTextIndex]] > 0)
                {

                    // On the first page the budget is spent line by line: each DrawString return
                    // is subtracted, and a clipped (-1) or empty (0) draw ends the page.
                    if (0 == curPage[curTextIndex])
                    {
                        if ((parsingTxt[curTextIndex][(j + 1) + curPage[curTextIndex]
                                * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                * onePageLineNum[curTextIndex])]) > 0)
                            if ((temp = DrawString(
                                    pText[curTextIndex],
                                    x,
                                    draw_y,
                                    anchor,
                                    valign,
                                    parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex])],
                                    (parsingTxt[curTextIndex][(j + 1)
                                            + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex])]),
                                    len)) > 0)
                            {
                                len -= temp;
                            }
                            else
                            {
                                return;
                            }
                    }
                    else
                    {
                        // 첫 페이지가 아니면 줄 시작 위치만큼 뺀 길이로 제한한다.
                        temp = len
                                - (parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                * onePageLineNum[curTextIndex])]);

                        // Here the budget is not reduced per line; each line's limit is the
                        // overall budget minus its own start offset, so a budget of 120 and a line
                        // starting at offset 100 allow 20 characters.
                        if ((parsingTxt[curTextIndex][(j + 1)
                                + curPage[curTextIndex]
                                * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                * onePageLineNum[curTextIndex])]) > 0)
                        {

                            if ((DrawString(
                                    pText[curTextIndex],
                                    x,
                                    draw_y,
                                    anchor,
                                    valign,
                                    parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex])],
                                    (parsingTxt[curTextIndex][(j + 1)
                                            + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex]] - parsingTxt[curTextIndex][(j + curPage[curTextIndex]
                                            * onePageLineNum[curTextIndex])]),
                                    temp)) <= 0)
                            {
                                return;
                            }
                        }
                    }
                }

                draw_y = draw_y + nlLineHeight;
            }
        }
    }

    /************************************************************************************************************************************************************
     * 자동개행 함수
     ************************************************************************************************************************************************************/

    public static void WordWraping(String pText, int area_w)
    {
        // Wraps into the group selected by curTextIndex, so that index must be the group whose
        // text is passed.
        parsingTxtTotalLine[curTextIndex] = StringParser(pText, area_w);
    }

    public static void WordWrapingPage(String newText, int areaW, int areaH,
            int nlLineHeight, int textIndex)
    {
        // Stores the text under textIndex but wraps and pages through curTextIndex, so both must
        // name the same group; DrawDirectWraping and DrawCurPageAndWordPage ensure this by calling
        // SetTextIndex first.
        pText[textIndex] = newText;

        WordWraping(pText[textIndex], areaW);

        /* 자동개행된 문자열의 페이징을 초기화한다. */
        Paging(useFontIndex, areaH, nlLineHeight);

    }

    public static void WordWrapingPage(byte[] newText, int areaW, int areaH,
            int nlLineHeight, int textIndex)
    {
        // Decodes the bytes with cons.encodingChar, up to the length ClbUtil.strlen reports. If
        // decoding throws, pText keeps its previous string, and that string is wrapped instead.
        int realStrlen = ClbUtil.strlen(newText);

        try
        {
            pText[textIndex] = new String(newText, 0, realStrlen,
                    cons.encodingChar);
        }
        catch (Exception e)
        {

        }
        /* 자동개행을 실행한다. */
        WordWraping(pText[textIndex], areaW);

        /* 자동개행된 문자열의 페이징을 초기화한다. */
        Paging(useFontIndex, areaH, nlLineHeight);

    }

    /**
     * 텍스트 줄 수(row count)로 페이징하는 자동개행 함수
     */

    public static void WordWrapingPage_Line(String newText, int areaW,
            int areaLine, int textIndex)
    {
        // Same flow as the height-based WordWrapingPage, except the page size is given as a line
        // count.
        pText[textIndex] = newText;

        WordWraping(pText[textIndex], areaW);

        /* 자동개행된 문자열의 페이징을 초기화한다. */
        Paging_Line(useFontIndex, areaLine);
    }

    public static void WordWrapingPage_Line(byte[] newText, int areaW,
            int areaLine, int textIndex)
    {
        // Decoding behaves as in the byte overload of WordWrapingPage: on an exception the
        // previous pText is kept and wrapped.
        int realStrlen = ClbUtil.strlen(newText);

        try
        {
            pText[textIndex] = new String(newText, 0, realStrlen,
                    cons.encodingChar);
        }
        catch (Exception e)
        {

        }

        /* 자동개행을 실행한다. */
        WordWraping(pText[textIndex], areaW);

        /* 자동개행된 문자열의 페이징을 초기화한다. */
        Paging_Line(useFontIndex, areaLine);
    }

    /**
     * Resets to page 0 and derives lines per page from the clip height; clip_h 100 with
     * nlLineHeight 24 gives 100 / 24 = 4. A non-positive nlLineHeight uses the slot's font height.
     * A count of 0, or one that turns negative in the byte cast (values above 127 wrap), becomes
     * 1.
     */
    public static void Paging(int fontIndex, int clip_h, int nlLineHeight)
    {
        curPage[curTextIndex] = 0;

        onePageLineNum[curTextIndex] = (byte) (clip_h / ((nlLineHeight <= 0) ? sysFontHeight[fontIndex]
                : nlLineHeight));

        /* 만약 한줄만 나와야 한다면 */
        if ((onePageLineNum[curTextIndex]) <= 0)
            onePageLineNum[curTextIndex] = 1;

        // parsingTxtTotalLine minus one is the line count, so this is a ceiling division: 5 lines
        // at 2 per page give 5 / 2 = 2 with remainder 1, hence 3 pages. Empty text (total 1) gives
        // 0 pages.
        totalPage[curTextIndex] = (byte) ((parsingTxtTotalLine[curTextIndex] - 1) / (onePageLineNum[curTextIndex]));
        if (((parsingTxtTotalLine[curTextIndex] - 1) % (onePageLineNum[curTextIndex])) != 0)
            totalPage[curTextIndex]++;
    }

    /**
     * Same page arithmetic as Paging, but nLineMax is taken directly as the number of lines per
     * page.
     */
    public static void Paging_Line(int fontIndex, int nLineMax)
    {
        curPage[curTextIndex] = 0;
        onePageLineNum[curTextIndex] = (byte) nLineMax;

        /* 만약 한줄만 나와야 한다면 */
        if ((onePageLineNum[curTextIndex]) <= 0)
            onePageLineNum[curTextIndex] = 1;

        totalPage[curTextIndex] = (byte) ((parsingTxtTotalLine[curTextIndex] - 1) / (onePageLineNum[curTextIndex]));
        if (((parsingTxtTotalLine[curTextIndex] - 1) % (onePageLineNum[curTextIndex])) != 0)
            totalPage[curTextIndex]++;
    }

    /**
     * Counts the rows on the current page of textIndex that have a positive length, which are the
     * rows DrawCurPageText draws when given no budget. The row after the last line has a 0 end
     * entry, so its difference is negative and it is not counted.
     */
    public static int Paging_GetLine(int textIndex)
    {
        int j, curLine = 0;

        for (j = 0; j < onePageLineNum[textIndex]; j++)
        {
            if ((parsingTxt[textIndex][(j + 1) + curPage[textIndex]
                    * onePageLineNum[textIndex]] - parsingTxt[textIndex][(j + curPage[textIndex]
                    * onePageLineNum[textIndex])]) > 0)
            {
                curLine++;

            }
        }

        return curLine;
    }

    /**
     * Advances only while another page exists and returns false on the last page, so curPage stays
     * below totalPage.
     */
    public static boolean NextPage()
    {
        /* 만약 다음 페이지가 있다면 */
        if ((curPage[curTextIndex] + 1) < totalPage[curTextIndex])
        {
            curPage[curTextIndex]++;
            return true;
        }

        return false;
    }

    /**
     * Returns false on page 0 and leaves the page unchanged.
     */
    public static boolean PrePage()
    {
        /* 만약 이전 페이지가 있다면 */
        if ((curPage[curTextIndex] - 1) >= 0)
        {
            curPage[curTextIndex]--;
            return true;
        }

        return false;
    }

    public static boolean isNextPage()
    {
        /* 만약 다음 페이지가 있다면 */
        if ((curPage[curTextIndex] + 1) < totalPage[curTextIndex])
            return true;

        return false;
    }

    public static boolean isPrePage()
    {
        /* 만약 이전 페이지가 있다면 */
        if ((curPage[curTextIndex] - 1) >= 0)
        {
            return true;
        }

        return false;
    }

    /**
     * Advances the current group's line cursor and rewinds its character position to the line
     * start.
     */
    public static void NextLine()
    {
        curTextLine[curTextIndex]++;
        curCharPos[curTextIndex] = 0;
    }

    public static void GoLine(int lineIndex)
    {
        curTextLine[curTextIndex] = (short) lineIndex;
        curCharPos[curTextIndex] = 0;
    }

    public static int GetCurPage()
    {
        return curPage[curTextIndex];
    }

    public static int GetTotalPage()
    {
        return totalPage[curTextIndex];
    }

    public static int GetOnePageLineNum()
    {
        return onePageLineNum[curTextIndex];
    }

    public static int GetParsingTextTotalLine()
    {
        return parsingTxtTotalLine[curTextIndex];
    }

    /**
     * Scans from start for findChar and returns its index. A newline before the last position
     * returns its index with bit 0x20000000 set; a backslash followed by 'n' returns the
     * backslash's index with bit 0x40000000 set. Callers mask with 0x0FFFFFFF to recover the
     * position. If nothing is found, the last index is returned; null gives -2, a start past the
     * end gives -3 and an empty array gives -1.
     */
    static int StringFindIndex(char[] str, char findChar, int start)
    {
        if (str == null)
            return -2;
        int max_len = str.length;

        if (max_len < start)
            return -3;

        while (start < max_len)
        {
            if (str[start] == findChar)
            {
                return start;
            }

            // findChar is tested before these checks, and the last position is never flagged, so a
            // newline there comes back as the plain last index.
            if (start < (max_len - 1) && str[start] == '\n')
                return (start | 0x20000000);
            else if (start < (max_len - 1) && str[start] == '\\'
                    && str[start + 1] == 'n')
                return (start | 0x40000000);

            start++;
        }

        return max_len - 1;
    }

    /**
     * Greedy word wrap into parsingTxt[curTextIndex]. Words between spaces join the current line
     * while the width from the line start to the word's end stays within area_w; the first word
     * that overflows starts the next line. A first word that alone reaches area_w gets a line to
     * itself, ending after it. Newlines and backslash-n pairs force a break.
     */
    static int StringParser(String pText, int area_w)
    {
        if (pText == null)
            return -1;

        char text[] = pText.toCharArray();
        int max = text.length;

        int i = 0;

        int start = 0;
        int txtParseCnt = 0;

        // Only the first 100 boundary slots are cleared before the new boundaries are written.
        for (i = 0; i < 100; i++)
            parsingTxt[curTextIndex][i] = 0;

        int index = 0;
        int charIndex = 0;
        // reUse counts words already accepted on the current line; while it is 0, the current word
        // is the first on its line and is checked on its own against area_w.
        int reUse = 0;

        for (i = 0; i < max;)
        {
            // i is the scan position. In the normal path, charIndex becomes the line start and
            // start the current word's start, while index holds the space, break or last position
            // that ends the word.
            index = StringFindIndex(text, ' ', i);
            if (index < 0)
                break;

            charIndex = index & 0x0FFFFFFF;
            if (charIndex >= max)
                break;
            // bCheckSpace decides whether a recorded end falls on the separating space, so that
            // the space becomes the first character of the next line.
            boolean bCheckSpace = (text[charIndex] == ' ');

            // A real newline closes the line at the newline's position, so the next line begins
            // with the newline, which DrawString skips.
            if ((index & 0x20000000) != 0)
            {
                parsingTxt[curTextIndex][(txtParseCnt + 1)] = (short) ((bCheckSpace) ? (charIndex - 1)
                        : charIndex);
                txtParseCnt++;
                start = charIndex + 1;
                index = charIndex;
                charIndex = start;
                reUse = 0;
            }
            else
            {
                charIndex = start;
                start = i;
            }

            // A backslash-n pair closes the line at the backslash, so the next line begins with
            // the two-character pair, which DrawString also skips.
            if ((index & 0x40000000) != 0)
            {
                charIndex = index & 0x0FFFFFFF;
                parsingTxt[curTextIndex][(txtParseCnt + 1)] = (short) ((bCheckSpace) ? (charIndex - 1)
                        : charIndex);
                txtParseCnt++;
                start = charIndex + 1;
                i = start;
                reUse = 0;
                continue;
            }

            // Word length in characters, not counting the terminating space.
            int word_w = index - start + 1;
            if (bCheckSpace)
                word_w--;

            boolean b = (reUse != 0);

            // The single-word test runs only for a line's first word, where charIndex equals the
            // word start. The recorded end falls after the word even when it is wider than area_w,
            // so StringParser never splits a word.
            if (!b
                    && GetStringWidth_Range(pText, charIndex, word_w) >= area_w)
            {
                // 단어 하나가 한 줄 폭을 넘으면 그 자리에서 줄을 나눈다.
                parsingTxt[curTextIndex][(txtParseCnt + 1)] = (short) ((bCheckSpace) ? ((charIndex + word_w) - 1)
                        : (charIndex + word_w));
                txtParseCnt++;
                start = index + 1;
                i = index + 1;
                reUse = 0;
                continue;

            }

            // If the line still fits, nothing is recorded yet: scanning moves to the next word and
            // start is reset to the line start, so the next pass measures the whole line so far.
            // At the text's last position the line is closed instead.
            if (GetStringWidth_Range(pText, charIndex, (start - charIndex + (word_w))) <= area_w)
            {
                if (index != (max - 1))
                {
                    reUse++;
                    i = index + 1;
                    start = charIndex;
                    continue;
                }
                parsingTxt[curTextIndex][(txtParseCnt + 1)] = (short) ((bCheckSpace) ? index
                        : (index + 1));
                txtParseCnt++;
                start = index + 1;
                i = index + 1;
                reUse = 0;
            }
            else
            {
                // Overflow: the line ends just before this word, at the preceding space when there
                // is one, and scanning restarts at the word so that it becomes the first word of a
                // new line.
                if (start != charIndex)
                {
                    bCheckSpace = (text[start - 1] == ' ');
                }

                parsingTxt[curTextIndex][(txtParseCnt + 1)] = (short) ((bCheckSpace) ? (start - 1)
                        : start);
                txtParseCnt++;
                i = start;
                reUse = 0;
            }
        }
        return (txtParseCnt + 1);
    }

    /**
     * Turns an anchor point into the drawing position for the range start..start+len and writes it
     * to cons.wrapInt_x and cons.wrapInt_y, which the caller must read before another MoveAnchor
     * call overwrites them. anchor 1 subtracts half the marked-up width and 2 the full width; x
     * 100 with a 60 px string centered gives 70. valign 1 adds half the font height and 0 a full
     * height. Null text leaves the previous values in place.
     */
    static void MoveAnchor(String pText, int x, int y, int anchor, int valign,
            int start, int len)
    {
        if (pText == null)
            return;

        if (anchor == 0)
        {
        }
        else if (anchor == 1)
            x -= (GetStringWidth_Range(pText, start, len) >> 1);
        else if (anchor == 2)
            x -= GetStringWidth_Range(pText, start, len);

        if (valign == 1)
            y += (sysFontHeight[useFontIndex] >> 1);
        else if (valign == 0)
            y += sysFontHeight[useFontIndex];

        cons.wrapInt_x = x;
        cons.wrapInt_y = y;
    }

}
