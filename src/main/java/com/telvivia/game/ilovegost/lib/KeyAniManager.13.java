package com.telvivia.game.ilovegost.lib;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.cons;

public class KeyAniManager {
 static int b;

 // Attribute ids and values gathered by AniLinkApply for the current frame.
 static {
    link_data_attr_list = new byte[30];
    link_data_value_list = new int[30];
 }

 static byte[] link_data_attr_list;
 static int link_data_count;

 static int[] link_data_value_list;

 public static void Paint_OP_Text_Base(AniKeyObj_Text_Base obj, int frame, int x, int y, int z,
      int scaleX, int scaleY, int reserved1, int flip, int reserved2, int reserved3,
      long reservedLong) {
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          int strIndex = 0;
          int offsetX = obj.pos_x;
          int offsetY = obj.pos_y;
          long color = obj.pixelop_color;
          if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
             for (int n = 0; n < link_data_count; n++) {
                byte attr = link_data_attr_list[n];
                switch (attr) {
                  case 0:
                      offsetX += link_data_value_list[n] & 255;
                      offsetY += link_data_value_list[n] >> 16 & 255;
                      break;
                  case 1:
                      scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                      scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                      break;
                  case 2:
                      int tempb = link_data_value_list[n];
                      break;
                  case 6:
                     color = link_data_value_list[n];
                     break;
                  case 10:
                     z += obj.pos_z;
                     break;
                  case 32:
                     strIndex = link_data_value_list[n];
                     break;
                  default:
                     break;
                }
             }
          }

          if (offsetX != 0) {
            offsetX = offsetX * scaleX / 100;
         }

          if (offsetY != 0) {
            offsetY = offsetY * scaleY / 100;
         }

          int drawX;
          int drawY;
          if (flip == 0) {
             drawX = x + offsetX;
             drawY = y + offsetY;
          } else {
             FlipMoveApply(x, y, offsetX, offsetY, flip);
             drawX = cons.wrapInt_x;
             drawY = cons.wrapInt_y;
          }

          if (Applet.curCameraView.visible > 0) {
             int depth = z + obj.pos_z;
             Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
             drawX = Applet.curCameraView.last_frustum_x;
             drawY = Applet.curCameraView.last_frustum_y;
          }

          if (obj.strList != null && strIndex >= 0 && strIndex < obj.strList.length) {
             Graph.SetColor(-16777216L | color);
             ClbTextData.DrawString(obj.strList[strIndex], drawX, drawY, obj.anchor_x, obj.anchor_y, 0, -1, -1);
         }
       }
    }
 }

 public static void Paint_OP_Text_Simple(AniKeyObj_Text_Simp obj, int frame, int x, int y, int z,
      int scaleX, int scaleY, int reserved1, int flip, int reserved2, int reserved3,
      long reservedLong) {
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          int strIndex = getValue_KeyValueAttr(obj, frame, 42);
          int offsetX = getValue_KeyValueAttr(obj, frame, 0);
          int offsetY = getValue_KeyValueAttr(obj, frame, 1);
          long color = obj.pixelop_color;
          int extraLow = 0;
          int fontSize = 0;
          int fontStyle = 0;
          int anchorX = obj.anchor_x;
          int anchorY = obj.anchor_y;
          int extraHigh = -1;
          if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
             for (int n = 0; n < link_data_count; n++) {
                byte attr = link_data_attr_list[n];
                switch (attr) {
                  case 0:
                      offsetX += link_data_value_list[n] & 255;
                      offsetY += link_data_value_list[n] >> 16 & 255;
                      break;
                  case 1:
                      scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                      scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                      break;
                  case 2:
                      int tempb = link_data_value_list[n];
                      break;
                  case 6:
                     color = link_data_value_list[n];
                     break;
                  case 7:
                     anchorX = link_data_value_list[n];
                     break;
                  case 8:
                     anchorY = link_data_value_list[n];
                     break;
                  case 10:
                     z += obj.pos_z;
                     break;
                  case 17:
                     fontSize = link_data_value_list[n];
                     break;
                  case 18:
                     fontStyle = link_data_value_list[n];
                     break;
                  case 26:
                     extraLow = link_data_value_list[n] & 255;
                     extraHigh = link_data_value_list[n] >> 16 & 255;
                     break;
                  case 32:
                     strIndex = link_data_value_list[n];
                     break;
                  default:
                     break;
                }
             }
          }

          if (offsetX != 0) {
            offsetX = offsetX * scaleX / 100;
         }

          if (offsetY != 0) {
            offsetY = offsetY * scaleY / 100;
         }

          int drawX;
          int drawY;
          if (flip == 0) {
             drawX = x + offsetX;
             drawY = y + offsetY;
          } else {
             FlipMoveApply(x, y, offsetX, offsetY, flip);
             drawX = cons.wrapInt_x;
             drawY = cons.wrapInt_y;
          }

          if (Applet.curCameraView.visible > 0) {
             int depth = z + obj.pos_z;
             Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
             drawX = Applet.curCameraView.last_frustum_x;
             drawY = Applet.curCameraView.last_frustum_y;
          }

          ClbTextData.SetFont(strIndex);
          ClbTextData.SetFontStyle(fontStyle);
          ClbTextData.SetFontSize(fontSize);
          Graph.SetColor(-16777216L | color);
          ClbTextData.DrawString(obj.strList[strIndex], drawX, drawY, anchorX, anchorY, extraLow, extraHigh, -1);
       }
    }
 }

 public static void Paint_OP_Text(AniKeyObj obj, int frame, int x, int y, int z, int scaleX,
      int scaleY, int reserved1, int flip, int reserved2, int reserved3, long reservedLong) {
    if (frame >= obj.key_start) {
       if (frame < obj.key_end || obj.key_end <= 0) {
          // attribute 7 is the visibility key
          if (getValue_KeyValueAttr(obj, frame, 7) != 0) {
             int offsetY;
             int anchorY;
             int offsetX;
             if ((obj.aniCalcBit & 1) == 0) {
                offsetX = obj.pos_x;
                offsetY = obj.pos_y;
             } else {
                offsetX = getValue_KeyValueAttr(obj, frame, 0);
                offsetY = getValue_KeyValueAttr(obj, frame, 1);
             }

             int anchorX;
             if ((obj.aniCalcBit & 64) == 0) {
                anchorX = obj.anchor_x;
                anchorY = obj.anchor_y;
             } else {
                anchorX = getValue_KeyValueAttr(obj, frame, 11);
                anchorY = getValue_KeyValueAttr(obj, frame, 12);
             }

             int colorValue = getValue_KeyValueAttr(obj, frame, 10);
             long color = colorValue;
             int fontStyle = 0;
             int fontHeight = 0;
             int extraLow = 0;
             int extraHigh = 0;
             int strIndex = 0;
             String string = null;
             if (obj.obj_kind == 33) {
                AniKeyObj_Text textObj = (AniKeyObj_Text)obj;
                strIndex = getValue_KeyValueAttr(obj, frame, 42);
                fontHeight = textObj.fontHeight;
                fontStyle = textObj.fontStyle;
                string = textObj.strList[strIndex];
             } else if (obj.obj_kind == 34) {
                AniKeyObj_Text_Ex textEx = (AniKeyObj_Text_Ex)obj;
                strIndex = getValue_KeyValueAttr(obj, frame, 42);
                fontHeight = getValue_KeyValueAttr(obj, frame, 19);
                fontStyle = getValue_KeyValueAttr(obj, frame, 20);
                extraLow = getValue_KeyValueAttr(obj, frame, 30);
                extraHigh = getValue_KeyValueAttr(obj, frame, 31);
                string = textEx.strList[strIndex];
             }

             if (obj.aniLinkCount > 0 && AniLinkApply(obj, frame) == 1) {
                for (int n = 0; n < link_data_count; n++) {
                   byte attr = link_data_attr_list[n];
                   switch (attr) {
                     case 0:
                         offsetX += link_data_value_list[n] & 255;
                         offsetY += link_data_value_list[n] >> 16 & 255;
                         break;
                     case 1:
                         scaleX = scaleX * (link_data_value_list[n] & 255) / 100;
                         scaleY = scaleY * (link_data_value_list[n] >> 16 & 255) / 100;
                         break;
                     case 2: {
                         int tempb = link_data_value_list[n];
                         break;
                     }
                     case 4: {
                         int tempb = link_data_value_list[n];
                        break;
                     }
                     case 5: {
                         int tempb = link_data_value_list[n];
                        break;
                     }
                     case 6:
                        color = link_data_value_list[n];
                        break;
                     case 7:
                        anchorX = link_data_value_list[n];
                        break;
                     case 8:
                        anchorY = link_data_value_list[n];
                        break;
                     case 10:
                        z += link_data_value_list[n];
                        break;
                     case 17:
                        fontHeight = link_data_value_list[n];
                        break;
                     case 18:
                        fontStyle = link_data_value_list[n];
                        break;
                     case 26:
                        extraLow = link_data_value_list[n] & 255;
                        extraHigh = link_data_value_list[n] >> 16 & 255;
                        break;
                     case 32:
                        strIndex = link_data_value_list[n];
                        break;
                     default:
                        break;
                  }
                }
             }

             if (offsetX != 0) {
               offsetX = offsetX * scaleX / 100;
            }

             if (offsetY != 0) {
               offsetY = offsetY * scaleY / 100;
            }

             int drawX;
             int drawY;
             if (flip == 0) {
                drawX = x + offsetX;
                drawY = y + offsetY;
             } else {
                FlipMoveApply(x, y, offsetX, offsetY, flip);
                drawX = cons.wrapInt_x;
                drawY = cons.wrapInt_y;
             }

             if (Applet.curCameraView.visible > 0) {
                int depth = z + getValue_KeyValueAttr(obj, frame, 2);
                Applet.curCameraView.CameraFrustum(drawX, drawY, scaleX, scaleY, depth);
                drawX = Applet.curCameraView.last_frustum_x;
                drawY = Applet.curCameraView.last_frustum_y;
             }

             ClbTextData.SetFont(strIndex);
             ClbTextData.SetFontStyle(fontStyle);
             ClbTextData.SetFontSize(fontHeight);
             Graph.SetColor(-16777216L | color);
             ClbTextData.DrawString(string, drawX, drawY, anchorX, anchorY, extraLow, extraHigh, -1);
          }
       }
    }
 }

 // Collects the link data of all active links; returns 0 when a link has run out or hides the object.
 public static int AniLinkApply(AniKeyObj_Base base, int nTime) {
    link_data_count = 0;

    for (int linkIndex = 0; linkIndex < base.aniLinkCount; linkIndex++) {
       AniLinkBase link = base.aniLinkList[linkIndex];
       if (link.time_start <= nTime) {
          if (link.time_start + link.time_len < nTime) {
             return 0;
          }

          int localTime = nTime - link.time_start;
          if (link.link_kind == 0) {
             AniListPack listPack = ((AniPackLink)link).aniListPack;

             for (int n = 0; n < listPack.listCount; n++) {
                if (AddLinkDataList(listPack.aniList[n], localTime, listPack.aniList[n].aniKind) == 0) {
                   return 0;
                }
             }
          } else if (link.link_kind == 1) {
             AniLinkFreedom freedom = (AniLinkFreedom)link;
             if (AddLinkDataList(freedom.aniSrc, localTime, freedom.attr) == 0) {
                return 0;
             }
          } else if (link.link_kind == 2) {
             AniFramePack framePack = (AniFramePack)link;
             AniListPack framePackList = framePack.listPack;

             for (int n = 0; n < framePackList.listCount; n++) {
                if (localTime >= framePack.list_frame_offset_arr[linkIndex]
                   && AddLinkDataList(
                         framePackList.aniList[n], localTime - framePack.list_frame_offset_arr[linkIndex], framePackList.aniList[n].aniKind
                      )
                      == 0) {
                   return 0;
                }
             }
          }
       }
    }

    return 1;
 }

 // Appends one link entry; two-part values are packed as (second << 16) | first.
 public static int AddLinkDataList(AniList aniSrc, int aniTime, int attr) {
    switch (aniSrc.aniKind) {
       case 0:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 0) | getValue_AniList(aniSrc, aniTime, 1) << 16;
          break;
       case 1:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 3) | getValue_AniList(aniSrc, aniTime, 4) << 16;
          break;
       case 2:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 6);
          break;
       case 3:
          if (getValue_AniList(aniSrc, aniTime, 7) == 0) {
             return 0;
          }
          break;
       case 4:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 8);
          break;
       case 5:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 9);
          break;
       case 6:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 10);
          break;
       case 7:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 11);
          break;
       case 8:
          link_data_value_list[link_data_count] = getValue_AniList(aniSrc, aniTime, 12);
    }

    link_data_attr_list[link_data_count++] = (byte)attr;
    return 1;
 }

 public static int FlipToFlipChange(int flip, int change) {
    if (change == 0) {
       return flip;
    } else if (flip == 0) {
       return change;
    } else {
       switch (flip) {
          case 1:
             if (change == 2) {
                return 6;
             }

             if (change == 4) {
                return 2;
             }
             break;
          case 2:
             if (change == 1) {
                return 6;
             }

             if (change == 4) {
                return 1;
             }
             break;
          case 3:
             if (change == 3) {
                return 4;
             }

             if (change == 4) {
                return 5;
             }
             break;
          case 4:
             if (change == 1) {
                return 2;
             }

             if (change == 2) {
                return 1;
             }

             if (change == 3) {
                return 5;
             }

             if (change == 5) {
                return 3;
             }
             break;
          case 5:
             if (change == 4) {
                return 3;
             }

             if (change == 5) {
                return 4;
             }
       }

       return 0;
    }
 }

 public static int getAniListKind(int nKind) {
    switch (nKind) {
       case 0:
       case 1:
       case 19:
       case 20:
       case 26:
       case 27:
       case 28:
       case 29:
       case 30:
       case 31:
       case 34:
       case 35:
          return 1;
       default:
          return 0;
    }
 }
}
