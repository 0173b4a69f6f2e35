/*
 * Maps symbolic names to int ids for the program's assets, sounds and scenes, split into prefixed
 * groups (i_, a_, c_, voc_, snd_, bgm_, scene_, f_, file_) that each take their own numeric runs.
 * No code runs here and no state changes: the a_bgNN and i_bgNN ids are worked out by adding an
 * offset to a base constant, and every other id is a literal. An id is distinct only inside its
 * own run, not across the whole class. The values 200, 800, 1001 and 1400 each appear under
 * several prefixes, so a number means something only together with the group it came from. Inside
 * the runs the numbers follow fixed layouts, such as a stride of 200 per figure and the same
 * offset for the same line across speakers, so a new entry can be placed without overlap.
 */
package com.telvivia.game.ilovegost;

/**
 * Holds only static final int fields initialised from constant expressions, so javac copies each
 * value into every class that reads it. After a value changes here, each class that uses it must
 * be recompiled, or it keeps running with the old number. The class has no methods. Since it
 * declares no constructor, it gets the default one.
 */
public final class Rid
{

	/**
	 * 1001 is also the value of i_btn_small_x and voc_sexy_stop_p1, so the number alone cannot
	 * show which of the three names a caller meant.
	 */
	public final static int hero_allin		=1001;
	
	//cvi file list
	public final static int f_global_scr	= 0;
	/**
	 * The f_ ids run 0, 1, 2 with no gap, so the next free value in this run is 3.
	 */
	public final static int f_anipack		= 1;
	public final static int f_objscript		= 2;
	
	/**
	 * The i_btn ids fill 1000 to 1015 with each number used once, though they are not declared in
	 * numeric order: 1006 comes first, 1001 and 1000 follow, and 1003 and 1002 come after those.
	 */
	public final static int i_btn_yellow_rect = 1006;
	public final static int i_btn_small_x	= 1001;
	public final static int i_btn_return	= 1000;
	
	public final static int i_btn_small_x_rect	= 1003;
	public final static int i_btn_return_rect	= 1002;
	
	public final static int i_btn_start_circle	= 1004;
	public final static int i_btn_woman_room_leaf = 1005;
	public final static int i_btn_ani_play		= 1007;
	public final static int i_item_btn_buy		= 1008;
	public final static int i_btn_game_start	= 1009;
	public final static int i_btn_item_shop		= 1010;
	public final static int i_btn_scene_view	= 1011;
	public final static int i_btn_start_gallery	= 1012;
	public final static int i_btn_reset			= 1013;
	public final static int i_btn_magnify_minus	= 1014;
	public final static int i_btn_video_reward	= 1015;
	
	/**
	 * Starts the i_ run from 400 to 444. Its entries are spread out of order over the next fifty
	 * or so declarations, and every number in that range is used exactly once.
	 */
	public final static int i_common_interface			= 400;
	public final static int i_popup_warn				= 401;
	public final static int i_popup_frame_black			= 402;
	public final static int i_frame_icon_gold_rect		= 403;
	
	public final static int i_ui_mode_sel_1				= 404;
	/**
	 * 1405 here, and i_hongdan_text 1404 a few lines down, belong numerically to the 1400 to 1467
	 * run declared further on, not to the 400s run they are declared among.
	 */
	public final static int i_chungdan_text				= 1405;
	public final static int i_ui_chalk_board			= 406;
	
	public final static int i_hongdan_text				= 1404;

	/**
	 * 405 fills the gap between i_ui_mode_sel_1 at 404 and i_ui_chalk_board at 406. Likewise
	 * i_chalk_paper at 407 comes just before i_chalk_circle at 408.
	 */
	public final static int i_money_unit_result			= 405;
	public final static int i_chalk_circle				= 408;
	public final static int i_arrow_prev_wood			= 409;
	public final static int i_chalk_paper				= 407;
	public final static int i_chalk_books				= 410;
	public final static int i_college_cap				= 411;
	public final static int i_wood_lips_red				= 412;
	public final static int i_ribbon_red_band			= 413;
	public final static int i_arrow_small_red			= 414;
	public final static int i_tap_right_color			= 415;
	public final static int i_option_chk_circle			= 416;
	public final static int i_icon_rect_dot				= 417;
	public final static int i_back_trans_name			= 418;
	public final static int i_back_trans_money			= 419;
	public final static int i_money_unit_gold_sm		= 420;
	public final static int i_money_unit_dview			= 421;
	public final static int i_diary_board				= 422;
	public final static int i_diary_button				= 423;
	public final static int i_trans_rect_line_red		= 424;
	public final static int i_circle_sign_sm			= 425;
	public final static int i_ui_orange_leaf			= 426;
	public final static int i_speech_back				= 427;
	public final static int i_list_bar					= 428;
	public final static int i_money_unit_yellow			= 429;
	/**
	 * 432 and 433 are declared before 431. The value 430 only appears with i_btn_frame_round at
	 * the end of this block, which completes 400 to 444 without a gap.
	 */
	public final static int i_mark_ball_sm				= 432;
	public final static int i_woman_hide_mark			= 433;
	
	public final static int i_arrow_left_light_sm		= 431;
	public final static int i_icon_level_star			= 434;
	public final static int i_speech_next_mark			= 435;
	public final static int i_skill_defence_board		= 436;
	public final static int i_popup_buy_special			= 437;
	public final static int i_shake_bell				= 438;
	public final static int i_ui_popup_option			= 439;
	public final static int i_ui_popup_note				= 440;
	public final static int i_circle_hole_gold			= 441;
	public final static int i_popup_paper_top_black		= 442;
	public final static int i_key_rock					= 443;
	public final static int i_ui_cloth_wear				= 444;
	/**
	 * 430 is the last number of the 400 to 444 run to be declared, which leaves 445 as the next
	 * free value above that run.
	 */
	public final static int i_btn_frame_round			= 430;
	
	/**
	 * The ten ids from 1453 to 1462 are consecutive. With the entries around them, they fill the
	 * 1400 to 1467 run, which is declared across several blocks in no numeric order.
	 */
	public final static int i_eff_bbak_char_1			= 1453;
	public final static int i_eff_bbak_char_2			= 1454;
	public final static int i_eff_bbak_char_3			= 1455;
	public final static int i_eff_bbak_stone			= 1456;
	public final static int i_eff_bbak_txt_first		= 1457;
	public final static int i_eff_bbak_txt_strike		= 1458;
	public final static int i_eff_bbak_txt_3			= 1459;
	public final static int i_eff_bubble_1				= 1460;
	public final static int i_eff_bubble_2				= 1461;
	public final static int i_eff_bbak_flame			= 1462;
	
	/**
	 * 1448, 1451 and 1452 leave out 1449 and 1450, which are given further down to i_eff_nagary
	 * and i_eff_nagary_dirty_1.
	 */
	public final static int i_eff_star_light			= 1448;
	public final static int i_eff_light_paticle_largy	= 1451;
	public final static int i_eff_light_paticle_middle	= 1452;
	
	public final static int i_eff_circle_light_1		= 1440;
	public final static int i_eff_bomb_explosion_1		= 1441;
	
	/**
	 * 1438 and 1439 come just below i_eff_circle_light_1 at 1440. i_eff_go_back at 1463 and the
	 * four twig ids at 1464 to 1467 close the run at its top.
	 */
	public final static int i_eff_txt_equalhit			= 1439;
	public final static int i_eff_star					= 1438;
	public final static int i_eff_go_back				= 1463;
	public final static int i_hongdan_twig01			= 1464;
	public final static int i_hongdan_twig02			= 1465;
	public final static int i_hongdan_twig03			= 1466;
	public final static int i_hongdan_twig04			= 1467;
	public final static int i_eff_nagary_dirty_1		= 1450;
	/**
	 * The two paint ids take 1446 and 1447, the gap between the gwang text ids (1442 to 1445) and
	 * i_eff_star_light at 1448.
	 */
	public final static int i_eff_paint_straight			= 1446;
	public final static int i_eff_paint_scatter_1		= 1447;
	public final static int i_eff_nagary				= 1449;
	
	/**
	 * The four gwang text ids are consecutive from 1442 to 1445. i_eff_gwang_txt, declared last,
	 * takes the highest of the four numbers.
	 */
	public final static int i_eff_gwang_txt_3			= 1442;
	public final static int i_eff_gwang_txt_4			= 1443;
	public final static int i_eff_gwang_txt_5			= 1444;
	public final static int i_eff_gwang_txt				= 1445;
	
	/**
	 * Despite the i_eff prefix, 11 falls in the low 0 to 46 run, between i_card_flash at 10 and
	 * i_card_dirty at 12, not in the 1400s effect run.
	 */
	public final static int i_eff_emergency_free		= 11;
	
	/**
	 * The three text ids sit at 1404 to 1406 and the three main ids at 1407 to 1409. Their part
	 * ids follow from 1410 to 1427 in a different order: the hongdan parts (1410 to 1416) first,
	 * then the chungdan leaves (1417 to 1421), then the chodan parts (1422 to 1427).
	 */
	public final static int i_chodan_text				= 1406;
	public final static int i_chungdan					= 1408;
	public final static int i_chungdan_leaf01			= 1417;
	public final static int i_chungdan_leaf02			= 1418;
	public final static int i_chungdan_leaf03			= 1419;
	public final static int i_chungdan_leaf04			= 1420;
	public final static int i_chungdan_leaf05			= 1421;

	/**
	 * i_hongdan has seven numbered parts: four circles at 1410 to 1413 and three flowers at 1414
	 * to 1416. i_chungdan has five leaves and i_chodan has one flower and five leaves.
	 */
	public final static int i_hongdan					= 1407;
	public final static int i_hongdan_circle01			= 1410;
	public final static int i_hongdan_circle02			= 1411;
	public final static int i_hongdan_circle03			= 1412;
	public final static int i_hongdan_circle04			= 1413;
	public final static int i_hongdan_flower01			= 1414;
	public final static int i_hongdan_flower02			= 1415;
	public final static int i_hongdan_flower03			= 1416;
	
	public final static int i_chodan					= 1409; 
	public final static int i_chodan_flower				= 1422;
	public final static int i_chodan_leaf01				= 1423;
	public final static int i_chodan_leaf02				= 1424;
	public final static int i_chodan_leaf03				= 1425;
	public final static int i_chodan_leaf04				= 1426;
	public final static int i_chodan_leaf05				= 1427;
	
	/**
	 * The godori ids open the 1400 run. The three numbered ones take 1400 to 1402 and the text id
	 * takes 1403, which is declared first.
	 */
	public final static int i_godori_text				= 1403;
	public final static int i_godori_f01				= 1400;
	public final static int i_godori_f02				= 1401;
	public final static int i_godori_f03				= 1402;
	
	/**
	 * 1428 and 1429 begin a short run that goes on with i_success at 1430, the heart ids at 1431
	 * and 1432, and the ids up to i_circle_scatter at 1437.
	 */
	public final static int i_mission					= 1428;
	public final static int i_chance					= 1429;
	
	public final static int i_vs03						= 1436;

	/**
	 * Starts the i_ run from 1200 to 1222, which is declared in pieces with no numeric order. The
	 * two ids at 1200 and 1201 are the last ones declared, and 1222 appears first in its small
	 * group.
	 */
	public final static int	 i_item_icon_rect			= 1204;
	public final static int	 i_item_stage_name			= 1214;
	public final static int	 i_item_cloth_pack_name		= 1215;
	public final static int	 i_item_cloth_name			= 1216;
	public final static int	 i_item_buy_finish_sign		= 1217;
	public final static int	 i_item_btn_woman_room		= 1218;
	
	public final static int	i_item_banner_charging		= 1222;
	public final static int i_item_icon_push			= 1219;
	public final static int i_item_banner_push			= 1220;
	public final static int i_item_icon_charging		= 1221;

	public final static int i_item_banner_pack_largy	= 1202;
	public final static int i_item_pack_select			= 1203;	
	
	public final static int	i_item_name					= 1213;
	
	public final static	int	i_item_use_dark_rect		= 1212;
	
	public final static int i_item_popup_buy			= 1211;
	
	public final static int i_item_skill_kind_txt		= 1210;

	public final static int i_item_tab_blue				= 1208;
	public final static int i_item_tab_txt				= 1209;
	
	public final static int i_ui_down_arrow				= 1207;
	
	public final static int i_cash_icon_godory			= 1206;
	public final static int i_cash_icon_pack_cloth_all	= 1205;
	
	public final static int	i_skill_icon_take_pee		= 1200;
	public final static int i_sskill_icon_block_pee		= 1201;
	
	public final static int i_heart04					= 1431;
	public final static int i_heart05					= 1432;
	
	public final static int	i_clearfont01				= 1433;
	public final static int	i_clearfont02				= 1434;
	public final static int i_baloon01					= 1435;
	
	public final static int i_success					= 1430;
	
	public final static int i_circle_scatter			= 1437;
	
	/**
	 * Begins the low i_ run, which covers 0 to 46 without a gap once every piece is counted. The
	 * pieces include i_lamp_emergency at 9, i_eff_emergency_free at 11 above, and the hand ids at
	 * 42 to 46 further down.
	 */
	public final static int	i_game_ui_score				=	6;
	public final static int i_game_board				=	3;
	public final static int	i_card_big					=	0;
	public final static int	i_card_middle				=	1;
	public final static int	i_card_small				=	2;
	public final static int	i_card_arrow				=	8;
	public final static int	i_card_flash				= 10;
	public final static int	i_card_dirty				= 12;
	public final static int	i_card_strike				= 13;
	public final static int	i_card_icon_mission			= 14;
	public final static int	i_card_mark					= 37;
	public final static int	i_icon_shake_bell			= 38;
	
	public final static int	i_lamp_emergency			= 9;
	
	public final static int	i_play_result_money_back	= 39;
	
	public final static int	i_play_btn_item				= 4;
	public final static int	i_play_btn_menu				= 5;
	public final static int	i_cardview_popup_mission	= 36;
	public final static int	i_cardview_popup_score		= 35;
	
	public final static int	i_mission_stamp				= 7;
	/**
	 * 1611 follows the 1600 to 1610 ids declared a few lines below, even though it is declared
	 * among the low-numbered play ids.
	 */
	public final static int i_card_poker				= 1611;
	
	public final static int i_play_txt_win				= 15;
	public final static int i_play_arrow_txt_go			= 16;
	public final static int i_play_arrow_largy_select	= 17;
	public final static int i_play_arrow_select_txt		= 18;
	
	/**
	 * For N from 1 to 9, i_play_go_N is 18 + N; for example, i_play_go_5 is 23. The plain
	 * i_play_go takes the next value, 28.
	 */
	public final static int i_play_go_1					= 19;
	public final static int i_play_go_2					= 20;
	public final static int i_play_go_3					= 21;
	public final static int i_play_go_4					= 22;
	public final static int i_play_go_5					= 23;
	public final static int i_play_go_6					= 24;
	public final static int i_play_go_7					= 25;
	public final static int i_play_go_8					= 26;
	public final static int i_play_go_9					= 27;
	public final static int i_play_go					= 28;
	
	/**
	 * 29 to 34 continue the low run. The next numbers, 35 and 36, were taken earlier by the two
	 * i_cardview_popup ids.
	 */
	public final static int i_play_stop_txt				= 29;
	public final static int i_play_arrow_go				= 30;
	public final static int i_play_txt_view_back		= 31;
	public final static int i_btn_result_go				= 32;
	public final static int i_btn_result_detail			= 33;
	public final static int i_btn_result_bat			= 34;
	
	//bat menu
	public final static int i_bat_btn_yes				= 1600;
	/**
	 * Together with i_bat_btn_yes at 1600 just above, these fill 1600 to 1610, and i_card_poker at
	 * 1611 is one past the end.
	 */
	public final static int i_bat_btn_high				= 1601;
	public final static int i_bat_btn_exit				= 1602;
	public final static int i_bat_card_deco_up			= 1603;
	public final static int i_bat_ui_straight			= 1604;
	public final static int i_bat_txt_continue			= 1605;
	public final static int i_bat_txt_select_button		= 1606;
	public final static int i_bat_light_line_horz		= 1607;
	public final static int i_bat_win					= 1608;
	public final static int i_bat_boubleup				= 1609;
	public final static int i_bat_number_light			= 1610;
	
	/**
	 * 40 and 41 sit between i_play_result_money_back at 39 and the hand ids from 42 upward.
	 */
	public final static int i_dview_back_light			= 41;
	public final static int i_dview_rect_dot			= 40;
	
	/**
	 * The voc_spec ids take 1400 to 1407, the same numbers as i_godori_f01 through i_hongdan, so
	 * only the prefix tells these sound ids apart from those i_ ids.
	 */
	public final static int voc_spec_godory				= 1400;
	public final static int voc_spec_chungdan			= 1401;
	public final static int voc_spec_hongdan			= 1402;
	public final static int voc_spec_chodan				= 1403;
	public final static int voc_spec_3gwang				= 1404;
	public final static int voc_spec_4gwang				= 1405;
	public final static int voc_spec_5gwang				= 1406;
	public final static int voc_gopak					= 1407;
	
	/**
	 * 33 to 35 come right after the highest snd_ value, snd_result_lose at 32. Nothing here links
	 * the two groups beyond those numbers.
	 */
	public final static int bgm_intro					= 33;
	public final static int bgm_back_1					= 34;
	public final static int bgm_back_2					= 35;
	
	//voices cute		voc_cute
	public final static int voc_cute_stop				= 600;
	/**
	 * Each of the voc_cute, voc_charm, voc_sexy and voc_csma blocks uses the same offsets from its
	 * base of 600, 800, 1000 or 1200. Offset 0 is stop, offsets 1 and 2 are stop_p1 and stop_p2,
	 * and the rest follow in the order declared, ending with softly_p2 at offset 58.
	 */
	public final static int voc_cute_stop_p1			= 601;
	public final static int voc_cute_stop_p2			= 602;
	
	/**
	 * go1 to go9 take offsets 3 to 11, so voc_cute_goN is 602 + N; for example, voc_cute_go5 is
	 * 607. go_p1 to go_p8 take offsets 12 to 19, which gives 611 + N.
	 */
	public final static int voc_cute_go1				= 603;
	public final static int voc_cute_go2				= 604;
	public final static int voc_cute_go3				= 605;
	public final static int voc_cute_go4				= 606;
	public final static int voc_cute_go5				= 607;
	public final static int voc_cute_go6				= 608;
	public final static int voc_cute_go7				= 609;
	public final static int voc_cute_go8				= 610;
	public final static int voc_cute_go9				= 611;
	public final static int voc_cute_go_p1				= 612;
	public final static int voc_cute_go_p2				= 613;
	public final static int voc_cute_go_p3				= 614;
	public final static int voc_cute_go_p4				= 615;
	public final static int voc_cute_go_p5				= 616;
	public final static int voc_cute_go_p6				= 617;
	public final static int voc_cute_go_p7				= 618;
	public final static int voc_cute_go_p8				= 619;
	
	/**
	 * Offsets 20, 21 and 22. The matching names in the other speaker blocks have the same offsets,
	 * for example voc_charm_shake 822, voc_sexy_shake 1022 and voc_csma_shake 1222.
	 */
	public final static int voc_cute_bbak				= 620;
	public final static int voc_cute_4card				= 621;
	public final static int voc_cute_shake				= 622;
	
	public final static int voc_cute_take_p1			= 623;
	public final static int voc_cute_take_p2			= 624;
	
	/**
	 * Offsets 25 to 36 in every speaker block that shares this layout: sleep_play, the four card
	 * lines, ss_1 to ss_5, then the two ss_bad lines.
	 */
	public final static int voc_cute_sleep_play			= 625;
	public final static int voc_cute_card_gwang			= 626;
	public final static int voc_cute_card_pee			= 627;
	public final static int voc_cute_card_tti			= 628;
	public final static int voc_cute_card_10			= 629;
	public final static int voc_cute_ss_1				= 630;
	public final static int voc_cute_ss_2				= 631;
	public final static int voc_cute_ss_3				= 632;
	public final static int voc_cute_ss_4				= 633;
	public final static int voc_cute_ss_5				= 634;
	public final static int voc_cute_ss_bad_1			= 635;
	public final static int voc_cute_ss_bad_2			= 636;
	
	/**
	 * Offsets 37 to 40, followed by bat_fail and thanks at 41 and 42 and the two laugh lines at 43
	 * and 44.
	 */
	public final static int voc_cute_buy_help			= 637;
	public final static int voc_cute_enter_room			= 638;
	public final static int voc_cute_cloth_trans		= 639;
	public final static int voc_cute_cloth_strip		= 640;
	
	public final static int voc_cute_bat_fail			= 641;
	public final static int voc_cute_thanks				= 642;
	public final static int voc_cute_laugh_p1			= 643;
	public final static int voc_cute_laugh_p2			= 644;
	
	/**
	 * bad_p1 to bad_p4 take offsets 45 to 48 and good_p1 to good_p4 take 49 to 52. cpy, provoke
	 * and softly follow in pairs up to offset 58, so each of these blocks holds 59 ids.
	 */
	public final static int voc_cute_bad_p1				= 645;
	public final static int voc_cute_bad_p2				= 646;
	public final static int voc_cute_bad_p3				= 647;
	public final static int voc_cute_bad_p4				= 648;
	
	public final static int voc_cute_good_p1			= 649;
	public final static int voc_cute_good_p2			= 650;
	public final static int voc_cute_good_p3			= 651;
	public final static int voc_cute_good_p4			= 652;
	
	public final static int voc_cute_cpy_p1				= 653;
	public final static int voc_cute_cpy_p2				= 654;
	
	public final static int voc_cute_provoke_p1			= 655;
	public final static int voc_cute_provoke_p2			= 656;

	public final static int voc_cute_softly_p1			= 657;
	public final static int voc_cute_softly_p2			= 658;
	
	//voices charm		voc_charm
	public final static int voc_charm_stop				= 800;
	/**
	 * Uses the same offsets from base 800 as the voc_cute block from 600, so voc_charm_X is always
	 * voc_cute_X plus 200 for the names both blocks have.
	 */
	public final static int voc_charm_stop_p1			= 801;
	public final static int voc_charm_stop_p2			= 802;
	
	public final static int voc_charm_go1				= 803;
	public final static int voc_charm_go2				= 804;
	public final static int voc_charm_go3				= 805;
	public final static int voc_charm_go4				= 806;
	public final static int voc_charm_go5				= 807;
	public final static int voc_charm_go6				= 808;
	public final static int voc_charm_go7				= 809;
	public final static int voc_charm_go8				= 810;
	public final static int voc_charm_go9				= 811;
	public final static int voc_charm_go_p1				= 812;
	public final static int voc_charm_go_p2				= 813;
	public final static int voc_charm_go_p3				= 814;
	public final static int voc_charm_go_p4				= 815;
	public final static int voc_charm_go_p5				= 816;
	public final static int voc_charm_go_p6				= 817;
	public final static int voc_charm_go_p7				= 818;
	public final static int voc_charm_go_p8				= 819;
	
	/**
	 * Offset 20 in this block is voc_charm_go_pak, where the cute, sexy and csma blocks have bbak.
	 * Offsets 21 and 22 match the other blocks again.
	 */
	public final static int voc_charm_go_pak			= 820;
	public final static int voc_charm_4card				= 821;
	public final static int voc_charm_shake				= 822;
	
	public final static int voc_charm_take_p1			= 823;
	public final static int voc_charm_take_p2			= 824;
	
	public final static int voc_charm_sleep_play			= 825;
	public final static int voc_charm_card_gwang			= 826;
	public final static int voc_charm_card_pee				= 827;
	public final static int voc_charm_card_tti				= 828;
	public final static int voc_charm_card_10				= 829;
	public final static int voc_charm_ss_1				= 830;
	public final static int voc_charm_ss_2				= 831;
	public final static int voc_charm_ss_3				= 832;
	public final static int voc_charm_ss_4				= 833;
	public final static int voc_charm_ss_5				= 834;
	public final static int voc_charm_ss_bad_1			= 835;
	public final static int voc_charm_ss_bad_2			= 836;
	
	public final static int voc_charm_buy_help				= 837;
	public final static int voc_charm_enter_room			= 838;
	public final static int voc_charm_cloth_trans			= 839;
	public final static int voc_charm_cloth_strip			= 840;
	
	public final static int voc_charm_bat_fail			= 841;
	public final static int voc_charm_thanks			= 842;
	public final static int voc_charm_laugh_p1			= 843;
	public final static int voc_charm_laugh_p2			= 844;
	
	public final static int voc_charm_bad_p1			= 845;
	public final static int voc_charm_bad_p2			= 846;
	public final static int voc_charm_bad_p3			= 847;
	public final static int voc_charm_bad_p4			= 848;
	
	public final static int voc_charm_good_p1			= 849;
	public final static int voc_charm_good_p2			= 850;
	public final static int voc_charm_good_p3			= 851;
	public final static int voc_charm_good_p4			= 852;
	
	public final static int voc_charm_cpy_p1			= 853;
	public final static int voc_charm_cpy_p2			= 854;
	
	public final static int voc_charm_provoke_p1			= 855;
	public final static int voc_charm_provoke_p2			= 856;
	
	public final static int voc_charm_softly_p1			= 857;
	public final static int voc_charm_softly_p2			= 858;
	
	//voices yuria		voc_yuria
	public final static int voc_yuria_stop				= 200;
	/**
	 * The voc_yuria block from 200 to 281 (82 ids) does not follow the shared speaker layout. For
	 * example, offset 22 here is voc_yuria_go5_p1 (222), not a shake line, and voc_yuria_ret_shake
	 * sits at 236.
	 */
	public final static int voc_yuria_stop_p1			= 201;
	public final static int voc_yuria_stop_p2			= 202;
	
	public final static int voc_yuria_go1				= 203;
	public final static int voc_yuria_go2				= 204;
	public final static int voc_yuria_go3				= 205;
	public final static int voc_yuria_go4				= 206;
	public final static int voc_yuria_go5				= 207;
	public final static int voc_yuria_go6				= 208;
	public final static int voc_yuria_go7				= 209;
	public final static int voc_yuria_go8				= 210;
	public final static int voc_yuria_go9				= 211;
	/**
	 * The go_p lines in this block are grouped per go count: three for go1 (212 to 214), seven for
	 * go2 (215 to 221) and four for go5 (222 to 225).
	 */
	public final static int voc_yuria_go1_p1			= 212;
	public final static int voc_yuria_go1_p2			= 213;
	public final static int voc_yuria_go1_p3			= 214;

	public final static int voc_yuria_go2_p1			= 215;
	public final static int voc_yuria_go2_p2			= 216;
	public final static int voc_yuria_go2_p3			= 217;
	
	public final static int voc_yuria_go2_p4			= 218;
	public final static int voc_yuria_go2_p5			= 219;
	public final static int voc_yuria_go2_p6			= 220;
	public final static int voc_yuria_go2_p7			= 221;
	public final static int voc_yuria_go5_p1			= 222;
	public final static int voc_yuria_go5_p2			= 223;
	public final static int voc_yuria_go5_p3			= 224;
	public final static int voc_yuria_go5_p4			= 225;
	public final static int voc_yuria_bbak_p1			= 226;
	
	public final static int voc_yuria_bbak_p2			= 227;
	public final static int voc_yuria_nagary_sad		= 228;
	public final static int voc_yuria_nagary_happy		= 229;

	public final static int voc_yuria_4card				= 230;
	
	/**
	 * 231 to 242 have no counterpart in the shared speaker layout. They hold three play_start
	 * lines, the two cloth lines and seven ret lines.
	 */
	public final static int voc_yuria_play_start_1		= 231;
	public final static int voc_yuria_play_start_2		= 232;
	public final static int voc_yuria_play_start_3		= 233;
	public final static int voc_yuria_cloth_trans		= 234;
	public final static int voc_yuria_cloth_strip		= 235;
	
	public final static int voc_yuria_ret_shake			= 236;
	public final static int voc_yuria_ret_go_pak		= 237;
	public final static int voc_yuria_ret_pee_pak		= 238;
	public final static int voc_yuria_ret_gwang_pak		= 239;
	public final static int voc_yuria_ret_mung_pak		= 240;
	public final static int voc_yuria_ret_me			= 241;
	public final static int voc_yuria_ret_you			= 242;
	
	public final static int voc_yuria_take_p1			= 243;
	public final static int voc_yuria_take_p2			= 244;
	
	public final static int voc_yuria_lose_p1			= 245;
	public final static int voc_yuria_bat_fail			= 246;
	
	public final static int voc_yuria_card_gwang			= 247;
	public final static int voc_yuria_card_pee			= 248;
	public final static int voc_yuria_card_tti			= 249;
	public final static int voc_yuria_card_10			= 250;
	
	/**
	 * This block has seven ss lines (251 to 257), where the shared layout has five. The two ss_bad
	 * lines follow at 258 and 259.
	 */
	public final static int voc_yuria_ss_1				= 251;
	public final static int voc_yuria_ss_2				= 252;
	public final static int voc_yuria_ss_3				= 253;
	public final static int voc_yuria_ss_4				= 254;
	public final static int voc_yuria_ss_5				= 255;
	public final static int voc_yuria_ss_6				= 256;
	public final static int voc_yuria_ss_7				= 257;
	public final static int voc_yuria_ss_bad_1			= 258;
	public final static int voc_yuria_ss_bad_2			= 259;
	
	public final static int voc_yuria_buy_cloth_1		= 260;
	public final static int voc_yuria_buy_cloth_2		= 261;
	public final static int voc_yuria_buy_thanks		= 262;
	public final static int voc_yuria_thanks			= 263;
	
	public final static int voc_yuria_laugh_p1			= 264;
	public final static int voc_yuria_laugh_p2			= 265;
	
	/**
	 * The bad and good series here have five entries each (266 to 275), where the shared layout
	 * has four. This pushes cpy, provoke and softly up to 276 to 281.
	 */
	public final static int voc_yuria_bad_p1			= 266;
	public final static int voc_yuria_bad_p2			= 267;
	public final static int voc_yuria_bad_p3			= 268;
	public final static int voc_yuria_bad_p4			= 269;
	public final static int voc_yuria_bad_p5			= 270;

	public final static int voc_yuria_good_p1			= 271;
	public final static int voc_yuria_good_p2			= 272;
	public final static int voc_yuria_good_p3			= 273;
	public final static int voc_yuria_good_p4			= 274;
	public final static int voc_yuria_good_p5			= 275;

	public final static int voc_yuria_cpy_p1			= 276;
	public final static int voc_yuria_cpy_p2			= 277;
	
	public final static int voc_yuria_provoke_p1		= 278;
	public final static int voc_yuria_provoke_p2		= 279;
	
	public final static int voc_yuria_softly_p1		= 280;
	public final static int voc_yuria_softly_p2		= 281;
		
	/**
	 * 42 to 46 close the low i_ run, so 47 is the next free value above it.
	 */
	public final static int i_hand_normal_finger		= 42;
	public final static int i_hand_normal				= 43;
	public final static int i_hand_take					= 44;
	public final static int i_hand_hang					= 45;
	public final static int i_hand_hit					= 46;
	
	/**
	 * The a_ ids sit in separate hundreds: 10000 to 10004, a single 10200, 10400 to 10415, and the
	 * derived a_bg run from 11800. This keeps them far from every i_ value.
	 */
	public final static int a_vs						= 10000;
	public final static int a_title						= 10001;
	public final static int a_mainmenu					= 10002;
	public final static int a_title_2						= 10003;
	public final static int a_mainmenu_2				= 10004;
	public final static int a_btn_clr					= 10200;
	public final static int a_bbak						= 10400;
	public final static int a_mission_clear				= 10401;
	public final static int a_chance_clear				= 10402;
	public final static int a_godori					= 10403;
	public final static int a_chungdan					= 10404;
	public final static int a_hongdan					= 10405;
	public final static int a_chodan					= 10406;
	public final static int a_clear						= 10407;
	public final static int a_jjok						= 10408;
	public final static int a_equal_hit					= 10409;
	public final static int a_eff_bomb					= 10410;
	public final static int a_nagary					= 10411;
	public final static int a_eff_go_1					= 10412;
	public final static int a_eff_stop					= 10413;
	
	/**
	 * 10414 and 10415 finish the 10400 run that begins with a_bbak.
	 */
	public final static int a_gwang_back				= 10414;
	public final static int a_gwang_front				= 10415;

	/**
	 * 200 to 210 are the same values as voc_yuria_stop through voc_yuria_go8, and 200 and 201 also
	 * equal file_game_explain and file_game_network.
	 */
	public final static int 	i_number_score_middle	= 200;
	public final static int 	i_number_yellow_small	= 201;
	public final static int 	i_number_result		= 202;
	public final static int 	i_number_option		= 203;
	public final static int 	i_number_chance		= 204;
	public final static int 	i_number_money_gold_sm	= 205;
	public final static int 	i_number_money_dview	= 206;
	
	public final static int 	i_number_chalk_green	= 207;
	public final static int 	i_number_play			= 208;
	public final static int 	i_number_small			= 209;
	public final static int 	i_number_godic_black	= 210;
	
	/**
	 * 800 to 804 match voc_charm_stop through voc_charm_go2 and scene_gallery_start through
	 * woman_gallery_end, so these numbers are reused under three prefixes.
	 */
	public final static int i_icon_option				= 800;
	public final static int i_icon_strip_dress			= 801;
	public final static int i_icon_itemshop				= 802;
	public final static int i_icon_pack_rank			= 803;
	public final static int i_icon_woman_room			= 804;
	
	/**
	 * The 600 to 619 run overlaps voc_cute_stop onward and scene_second_01 onward by value. Within
	 * the i_ names, each number in it is used once.
	 */
	public final static int i_menu_txt_pack				= 600;
	public final static int i_txt_pack_mode_sel			= 601;
	public final static int i_txt_mission_chance		= 602;
	public final static int i_txt_title_help			= 603;
	public final static int i_txt_title_ranking			= 604;
	public final static int i_txt_title_menu			= 605;
	public final static int i_txt_title_option			= 606;
	public final static int i_txt_pack_option			= 607;
	public final static int i_txt_onoff					= 608;
	public final static int i_txt_title_userinfo		= 609;
	public final static int i_txt_title_stage_multy		= 610;
	public final static int i_txt_title_detail_view		= 611;
	public final static int i_txt_pack_card_kind		= 612;
	public final static int i_txt_grade_level			= 613;
	public final static int i_txt_pack_rank				= 614;
	public final static int i_txt_pack_play_result		= 615;
	public final static int i_txt_pack_play_result_2	= 616;
	public final static int i_txt_title_gift			= 617;
	public final static int i_txt_university_course_1	= 618;
	public final static int i_txt_explain_gallery_strip	= 619;
	
	/**
	 * Part of the 4600 to 4616 run. Its lowest numbers, 4600, 4601, 4603, 4604 and 4606, are
	 * declared further down, next to i_title_bandbar.
	 */
	public final static int	i_popup_rewardpng			= 4602;
	public final static int	i_btn_reward					= 4605;
	
	public final static int	i_wood_common_popup			= 4607;
	public final static int	i_wood_common_listbar		= 4608;
	public final static int	i_gst_boostpack_icon			= 4609;
	public final static int	i_btn_big_comm			= 4610;
	public final static int	i_btn_back					= 4611;
	
	public final static int	i_clear_stage_baloon	= 4612;
	public final static int	i_gst_randitem_icon			= 4613;
	public final static int	i_display_line_notice		= 4614;
	
	/**
	 * 4615 and 4616 are the highest values in the 4600 run.
	 */
	public final static int	i_number_chip_middle		= 4615;
	public final static int	i_number_chip_small		= 4616;
	
	
	/**
	 * 5000 is directly below i_char_icon_hero at 5001, so the 5000 run holds this id plus the
	 * nineteen character icons up to 5018.
	 */
	public final static int i_face_gallery_1			= 5000;
	
	/**
	 * The suffix is read as a row and a column, but the value is a running index from 4800, not a
	 * formula on the digits. For rows 0 to 10, each with three entries, the value is 4800 + 3 ×
	 * row + column; for example, i_card_cude_72 is 4800 + 21 + 2 = 4823.
	 */
	public final static int i_card_cude_00				= 4800;
	public final static int i_card_cude_01				= 4801;
	public final static int i_card_cude_02				= 4802;

	public final static int i_card_cude_10				= 4803;
	public final static int i_card_cude_11				= 4804;
	public final static int i_card_cude_12				= 4805;
	public final static int i_card_cude_20				= 4806;
	public final static int i_card_cude_21				= 4807;
	public final static int i_card_cude_22				= 4808;
	public final static int i_card_cude_30				= 4809;
	public final static int i_card_cude_31				= 4810;
	public final static int i_card_cude_32				= 4811;
	public final static int i_card_cude_40				= 4812;
	public final static int i_card_cude_41				= 4813;
	public final static int i_card_cude_42				= 4814;
	public final static int i_card_cude_50				= 4815;
	public final static int i_card_cude_51				= 4816;
	public final static int i_card_cude_52				= 4817;
	public final static int i_card_cude_60				= 4818;
	public final static int i_card_cude_61				= 4819;
	public final static int i_card_cude_62				= 4820;
	public final static int i_card_cude_70				= 4821;
	public final static int i_card_cude_71				= 4822;
	public final static int i_card_cude_72				= 4823;
	public final static int i_card_cude_80				= 4824;
	public final static int i_card_cude_81				= 4825;
	public final static int i_card_cude_82				= 4826;
	public final static int i_card_cude_90				= 4827;
	public final static int i_card_cude_91				= 4828;
	public final static int i_card_cude_92				= 4829;
	
	/**
	 * Rows 11 and 12 are longer (four and five entries), so the three-per-row formula stops at row
	 * 11. For example, i_card_cude_120 is 4800 + 33 + 4 = 4837 and i_card_cude_124 is 4841.
	 */
	public final static int i_card_cude_100				= 4830;
	public final static int i_card_cude_101				= 4831;
	public final static int i_card_cude_102				= 4832;
	public final static int i_card_cude_110				= 4833;
	public final static int i_card_cude_111				= 4834;
	public final static int i_card_cude_112				= 4835;
	public final static int i_card_cude_113				= 4836;
	public final static int i_card_cude_120				= 4837;
	public final static int i_card_cude_121				= 4838;
	public final static int i_card_cude_122				= 4839;
	public final static int i_card_cude_123				= 4840;
	public final static int i_card_cude_124				= 4841;
	
	public final static int i_logo_copy					= 5400;
	public final static int i_adult_icon				= 5401;
	
	public final static int i_slidebar_virt				= 5600;
	
	/**
	 * i_char_icon_wN is 5001 + N, so i_char_icon_w9 is 5010; the m icons then continue from 5011.
	 */
	public final static int i_char_icon_hero			= 5001;
	public final static int i_char_icon_w1				= 5002;
	public final static int i_char_icon_w2				= 5003;
	public final static int i_char_icon_w3				= 5004;
	public final static int i_char_icon_w4				= 5005;
	public final static int i_char_icon_w5				= 5006;
	public final static int i_char_icon_w6				= 5007;
	public final static int i_char_icon_w7				= 5008;
	public final static int i_char_icon_w8				= 5009;
	public final static int i_char_icon_w9				= 5010;
	
	/**
	 * i_char_icon_mN is 5010 + N; for example, i_char_icon_m8 is 5018.
	 */
	public final static int i_char_icon_m1				= 5011;
	public final static int i_char_icon_m2				= 5012;
	public final static int i_char_icon_m3				= 5013;
	public final static int i_char_icon_m4				= 5014;
	public final static int i_char_icon_m5				= 5015;
	public final static int i_char_icon_m6				= 5016;
	public final static int i_char_icon_m7				= 5017;
	public final static int i_char_icon_m8				= 5018;
	
	/**
	 * 4600 and 4601, together with 4603, 4604 and 4606 below, complete the 4600 to 4616 run
	 * started further up.
	 */
	public final static int i_ow_reward_popup			= 4601;
	public final static int i_reward_popup				= 4600;
	
	public final static int i_txt_btn_comm				= 4604;
	
	public final static int i_btn_comm					= 4606;
	
	public final static int i_title_bandbar				= 4603;
	/**
	 * 1812 to 1816 sit directly above the derived i_bg run (1800 to 1811). A larger i_bg00 would
	 * push i_bg_highlow or i_bg_mode_select into these fixed values; for example, a base of 1802
	 * makes i_bg_mode_select 1813, equal to i_bg_woman_room.
	 */
	public final static int i_play_result_board			= 1812;
	public final static int i_bg_woman_room				= 1813;
	public final static int i_bg_night_club				= 1814;
	public final static int i_bg_episode				= 1815;
	
	public final static int i_bg_street					= 1816;
	
	/**
	 * 5200 to 5204 form their own run, and 5400 to 5401 and 5600 below are single short runs at
	 * the next two hundreds.
	 */
	public final static int i_pressanikey				= 5200;
	public final static int i_title_logo				= 5201;
	public final static int i_title_back				= 5202;
	public final static int i_title_char				= 5203;
	public final static int i_title_char_2				= 5204;
	
	
	/**
	 * The i_h01 ids fill 4000 to 4014. The body takes 4000, the outcloth, head and two hair parts
	 * take 4001 to 4004, and face01 to face10 take 4005 to 4014, so face N is 4004 + N.
	 */
	public final static int i_h01_outcloth				= 4001;
	public final static int i_h01_head					= 4002;
	public final static int i_h01_hair_b				= 4003;
	public final static int i_h01_hair_f				= 4004;
	public final static int i_h01_face01				= 4005;
	public final static int i_h01_face02				= 4006;
	public final static int i_h01_face03				= 4007;
	public final static int i_h01_face04				= 4008;
	public final static int i_h01_face05				= 4009;
	public final static int i_h01_face06				= 4010;
	public final static int i_h01_face07				= 4011;
	public final static int i_h01_face08				= 4012;
	public final static int i_h01_face09				= 4013;
	public final static int i_h01_face10				= 4014;
	public final static int i_h01_body					= 4000;
	
	/**
	 * Each of these sets takes five consecutive ids from its base (body, cloth, handover,
	 * ani_body, bosom01): godory at 4400, chungdan at 4405, hongdan at 4410. The chodan set from
	 * 4415 has a sixth id, 4420.
	 */
	public final static int i_h_godory_body				= 4400;
	public final static int i_h_godory_cloth			= 4401;
	public final static int i_h_godory_handover			= 4402;
	public final static int i_h_godory_ani_body			= 4403;
	public final static int i_h_godory_bosom01			= 4404;
	
	public final static int i_h_chungdan_body			= 4405;
	public final static int i_h_chungdan_cloth			= 4406;
	public final static int i_h_chungdan_handover		= 4407;
	public final static int i_h_chungdan_ani_body		= 4408;
	public final static int i_h_chungdan_bosom01			= 4409;
	
	public final static int i_h_hongdan_body			= 4410;
	public final static int i_h_hongdan_cloth			= 4411;
	public final static int i_h_hongdan_handover		= 4412;
	public final static int i_h_hongdan_ani_body		= 4413;
	public final static int i_h_hongdan_bosom01			= 4414;
	
	public final static int i_h_chodan_body				= 4415;
	public final static int i_h_chodan_cloth			= 4416;
	public final static int i_h_chodan_handover			= 4417;
	public final static int i_h_chodan_ani_body			= 4418;
	public final static int i_h_chodan_bosom01			= 4419;
	public final static int i_h_chodan_ani_handover		= 4420;
	
	
	
	/**
	 * The gwang3 set has five ids (4200 to 4204). The gwang4 and gwang5 sets each add a hair id,
	 * so they take six each: 4205 to 4210 and 4211 to 4216.
	 */
	public final static int i_h_gwang3_body				= 4200;
	public final static int i_h_gwang3_cloth			= 4201;
	public final static int i_h_gwang3_handover			= 4202;
	public final static int i_h_gwang3_ani_body			= 4203;
	public final static int i_h_gwang3_bosom01			= 4204;
	
	public final static int i_h_gwang4_body				= 4205;
	public final static int i_h_gwang4_hair				= 4206;
	public final static int i_h_gwang4_cloth			= 4207;
	public final static int i_h_gwang4_handover			= 4208;
	public final static int i_h_gwang4_ani_body			= 4209;
	public final static int i_h_gwang4_bosom01			= 4210;
	
	public final static int i_h_gwang5_body				= 4211;
	public final static int i_h_gwang5_hair				= 4212;
	public final static int i_h_gwang5_cloth			= 4213;
	public final static int i_h_gwang5_handover			= 4214;
	public final static int i_h_gwang5_ani_body			= 4215;
	public final static int i_h_gwang5_bosom01			= 4216;
	
	/**
	 * The i_h02 ids go on from where i_h01 stops, filling 4015 to 4022 with the body at 4015.
	 */
	public final static int i_h02_panty					= 4016;
	public final static int i_h02_body					= 4015;
	public final static int i_h02_bra					= 4017;
	public final static int i_h02_cloth01				= 4018;
	public final static int i_h02_cloth02				= 4019;
	public final static int i_h02_face01				= 4020;
	public final static int i_h02_hand_over				= 4021;
	public final static int i_h02_hair_over				= 4022;
	
	
	/**
	 * Each m figure from m01 to m06 takes six ids from 3800 + 6 × (N − 1), ordered face01 to
	 * face03, then body, hair and head. For example, m04 starts at 3818, so i_m04_head is 3818 + 5
	 * = 3823.
	 */
	public final static int i_m01_head					= 3805;
	public final static int i_m01_hair					= 3804;
	public final static int i_m01_body					= 3803;
	public final static int i_m01_face03				= 3802;
	public final static int i_m01_face02				= 3801;
	public final static int i_m01_face01				= 3800;
	
	public final static int i_m02_head					= 3811;
	public final static int i_m02_hair					= 3810;
	public final static int i_m02_body					= 3809;
	public final static int i_m02_face01				= 3806;
	public final static int i_m02_face02				= 3807;
	public final static int i_m02_face03				= 3808;
	
	public final static int i_m03_head					= 3817;
	public final static int i_m03_hair					= 3816;
	public final static int i_m03_body					= 3815;
	public final static int i_m03_face01				= 3812;
	public final static int i_m03_face02				= 3813;
	public final static int i_m03_face03				= 3814;
	
	public final static int i_m04_head					= 3823;
	public final static int i_m04_hair					= 3822;
	public final static int i_m04_body					= 3821;
	public final static int i_m04_face01				= 3818;
	public final static int i_m04_face02				= 3819;
	public final static int i_m04_face03				= 3820;
	
	public final static int i_m05_head					= 3829;
	public final static int i_m05_hair					= 3828;
	public final static int i_m05_body					= 3827;
	public final static int i_m05_face01				= 3824;
	public final static int i_m05_face02				= 3825;
	public final static int i_m05_face03				= 3826;
	
	public final static int i_m06_head					= 3835;
	public final static int i_m06_hair					= 3834;
	public final static int i_m06_body					= 3833;
	public final static int i_m06_face01				= 3830;
	public final static int i_m06_face02				= 3831;
	public final static int i_m06_face03				= 3832;
	/**
	 * 3836 is an extra id for m06 only, so m07 starts at 3837 and has just four ids (three faces
	 * and the body). m08 does the same from 3841 to 3844.
	 */
	public final static int i_m06_glass					= 3836;
	
	public final static int i_m07_body					= 3840;
	public final static int i_m07_face01				= 3837;
	public final static int i_m07_face02				= 3838;
	public final static int i_m07_face03				= 3839;

	public final static int i_m08_body					= 3844;
	public final static int i_m08_face01				= 3841;
	public final static int i_m08_face02				= 3842;
	public final static int i_m08_face03				= 3843;
	
	/**
	 * Each w figure has a 200-wide block from 2000 + 200 × (N − 1) with the same offsets: body +0,
	 * face01 to face03 +1 to +3, the two under-layer parts +4 and +5, outcloth +6, hair +7. For
	 * example, i_w04_outcloth is 2600 + 6 = 2606.
	 */
	public final static int i_w01_outcloth				= 2006;
	public final static int i_w01_hair					= 2007;
	public final static int i_w01_bra					= 2004;
	public final static int i_w01_panty					= 2005;	
	public final static int i_w01_face01				= 2001;
	public final static int i_w01_face02				= 2002;
	public final static int i_w01_face03				= 2003;
	public final static int i_w01_body					= 2000;

	public final static int i_w02_body					= 2200;
	public final static int i_w02_bra					= 2204;
	public final static int i_w02_face01				= 2201;
	public final static int i_w02_face02				= 2202;
	public final static int i_w02_face03				= 2203;
	public final static int i_w02_panty					= 2205;
	public final static int i_w02_hair					= 2207;
	public final static int i_w02_outcloth				= 2206;

	public final static int i_w03_body					= 2400;
	public final static int i_w03_bra					= 2404;
	public final static int i_w03_face01				= 2401;
	public final static int i_w03_face02				= 2402;
	public final static int i_w03_face03				= 2403;
	public final static int i_w03_panty					= 2405;
	public final static int i_w03_hair					= 2407;
	public final static int i_w03_outcloth				= 2406;
	
	public final static int i_w04_body					= 2600;
	public final static int i_w04_bra					= 2604;
	public final static int i_w04_face01				= 2601; 
	public final static int i_w04_face02				= 2602;
	public final static int i_w04_face03				= 2603;
	public final static int i_w04_panty					= 2605;
	public final static int i_w04_hair					= 2607;
	public final static int i_w04_outcloth				= 2606;
	
	public final static int i_w05_body					= 2800;
	public final static int i_w05_bra					= 2804;
	public final static int i_w05_face01				= 2801;
	public final static int i_w05_face02				= 2802;
	public final static int i_w05_face03				= 2803;
	public final static int i_w05_panty					= 2805; 
	public final static int i_w05_hair					= 2807;
	public final static int i_w05_outcloth				= 2806;
	/**
	 * Offset +8 is used only by w05. Every other figure block stops at +7.
	 */
	public final static int i_w05_glass					= 2808;
	
	public final static int i_w06_bra					= 3004; 
	public final static int i_w06_panty					= 3005;
	public final static int i_w06_face01				= 3001;
	public final static int i_w06_face02				= 3002;
	public final static int i_w06_face03				= 3003;
	public final static int i_w06_body					= 3000;
	public final static int i_w06_hair					= 3007;
	/**
	 * i_w06_ourcloth sits at offset +6 (3006), the slot that the outcloth names take in the other
	 * figure blocks.
	 */
	public final static int i_w06_ourcloth				= 3006;
	
	/**
	 * No i_w07 names exist; the 3200 block the stride gives to figure 7 is filled by the c_w07_
	 * names at the end of the class, so w08 follows at 3400.
	 */
	public final static int i_w08_body					= 3400;
	public final static int i_w08_bra					= 3404; 
	public final static int i_w08_face01				= 3401; 
	public final static int i_w08_face02				= 3402;
	public final static int i_w08_face03				= 3403;
	public final static int i_w08_panty					= 3405;
	public final static int i_w08_hair					= 3407;
	public final static int i_w08_outcloth				= 3406;
			
	public final static int i_w09_body					= 3600;
	public final static int i_w09_bra					= 3604;
	public final static int i_w09_face01				= 3601;
	public final static int i_w09_face02				= 3602;
	public final static int i_w09_face03				= 3603;
	public final static int i_w09_panty					= 3605;
	public final static int i_w09_hair					= 3607;
	public final static int i_w09_outcloth				= 3606;

	public final static int voc_sexy_stop				= 1000;
	/**
	 * The voc_sexy block uses the shared speaker layout from base 1000. Its value 1001 equals
	 * hero_allin and i_btn_small_x.
	 */
	public final static int voc_sexy_stop_p1			= 1001;
	public final static int voc_sexy_stop_p2			= 1002;
	
	public final static int voc_sexy_go1				= 1003;
	public final static int voc_sexy_go2				= 1004;
	public final static int voc_sexy_go3				= 1005;
	public final static int voc_sexy_go4				= 1006;
	public final static int voc_sexy_go5				= 1007;
	public final static int voc_sexy_go6				= 1008;
	public final static int voc_sexy_go7				= 1009;
	public final static int voc_sexy_go8				= 1010;
	public final static int voc_sexy_go9				= 1011;
	public final static int voc_sexy_go_p1				= 1012;
	public final static int voc_sexy_go_p2				= 1013;
	public final static int voc_sexy_go_p3				= 1014;
	public final static int voc_sexy_go_p4				= 1015;
	public final static int voc_sexy_go_p5				= 1016;
	public final static int voc_sexy_go_p6				= 1017;
	public final static int voc_sexy_go_p7				= 1018;
	public final static int voc_sexy_go_p8				= 1019;
	
	public final static int voc_sexy_bbak				= 1020;
	public final static int voc_sexy_4card				= 1021;
	public final static int voc_sexy_shake				= 1022;
	
	public final static int voc_sexy_take_p1			= 1023;
	public final static int voc_sexy_take_p2			= 1024;
	
	public final static int voc_sexy_sleep_play			= 1025;
	public final static int voc_sexy_card_gwang			= 1026;
	public final static int voc_sexy_card_pee			= 1027;
	public final static int voc_sexy_card_tti			= 1028;
	public final static int voc_sexy_card_10			= 1029;
	public final static int voc_sexy_ss_1				= 1030;
	public final static int voc_sexy_ss_2				= 1031;
	public final static int voc_sexy_ss_3				= 1032;
	public final static int voc_sexy_ss_4				= 1033;
	public final static int voc_sexy_ss_5				= 1034;
	public final static int voc_sexy_ss_bad_1			= 1035;
	public final static int voc_sexy_ss_bad_2			= 1036;
	
	public final static int voc_sexy_buy_help				= 1037;
	public final static int voc_sexy_enter_room			= 1038;
	public final static int voc_sexy_cloth_trans			= 1039;
	public final static int voc_sexy_cloth_strip			= 1040;
	
	public final static int voc_sexy_bat_fail			= 1041;
	public final static int voc_sexy_thanks				= 1042;
	public final static int voc_sexy_laugh_p1			= 1043;
	public final static int voc_sexy_laugh_p2			= 1044;
	
	public final static int voc_sexy_bad_p1				= 1045;
	public final static int voc_sexy_bad_p2				= 1046;
	public final static int voc_sexy_bad_p3				= 1047;
	public final static int voc_sexy_bad_p4				= 1048;
	
	public final static int voc_sexy_good_p1			= 1049;
	public final static int voc_sexy_good_p2			= 1050;
	public final static int voc_sexy_good_p3			= 1051;
	public final static int voc_sexy_good_p4			= 1052;
	
	public final static int voc_sexy_cpy_p1				= 1053;
	public final static int voc_sexy_cpy_p2				= 1054;
	
	public final static int voc_sexy_provoke_p1			= 1055;
	public final static int voc_sexy_provoke_p2			= 1056;

	public final static int voc_sexy_softly_p1			= 1057;
	public final static int voc_sexy_softly_p2			= 1058;
	
	
	//voices csma		voc_csma
	public final static int voc_csma_stop				= 1200;
	/**
	 * The voc_csma block uses the shared speaker layout from base 1200, so its values overlap the
	 * i_ run from 1200 to 1222 (for example, 1200 is also i_skill_icon_take_pee).
	 */
	public final static int voc_csma_stop_p1			= 1201;
	public final static int voc_csma_stop_p2			= 1202;
	
	public final static int voc_csma_go1				= 1203;
	public final static int voc_csma_go2				= 1204;
	public final static int voc_csma_go3				= 1205;
	public final static int voc_csma_go4				= 1206;
	public final static int voc_csma_go5				= 1207;
	public final static int voc_csma_go6				= 1208;
	public final static int voc_csma_go7				= 1209;
	public final static int voc_csma_go8				= 1210;
	public final static int voc_csma_go9				= 1211;
	public final static int voc_csma_go_p1				= 1212;
	public final static int voc_csma_go_p2				= 1213;
	public final static int voc_csma_go_p3				= 1214;
	public final static int voc_csma_go_p4				= 1215;
	public final static int voc_csma_go_p5				= 1216;
	public final static int voc_csma_go_p6				= 1217;
	public final static int voc_csma_go_p7				= 1218;
	public final static int voc_csma_go_p8				= 1219;
	
	public final static int voc_csma_bbak				= 1220;
	public final static int voc_csma_4card				= 1221;
	public final static int voc_csma_shake				= 1222;
	
	public final static int voc_csma_take_p1			= 1223;
	public final static int voc_csma_take_p2			= 1224;
	
	public final static int voc_csma_sleep_play			= 1225;
	public final static int voc_csma_card_gwang			= 1226;
	public final static int voc_csma_card_pee				= 1227;
	public final static int voc_csma_card_tti				= 1228;
	public final static int voc_csma_card_10				= 1229;
	public final static int voc_csma_ss_1				= 1230;
	public final static int voc_csma_ss_2				= 1231;
	public final static int voc_csma_ss_3				= 1232;
	public final static int voc_csma_ss_4				= 1233;
	public final static int voc_csma_ss_5				= 1234;
	public final static int voc_csma_ss_bad_1			= 1235;
	public final static int voc_csma_ss_bad_2			= 1236;
	
	public final static int voc_csma_buy_help				= 1237;
	public final static int voc_csma_enter_room			= 1238;
	public final static int voc_csma_cloth_trans			= 1239;
	public final static int voc_csma_cloth_strip			= 1240;
	
	public final static int voc_csma_bat_fail			= 1241;
	public final static int voc_csma_thanks				= 1242;
	public final static int voc_csma_laugh_p1			= 1243;
	public final static int voc_csma_laugh_p2			= 1244;
	
	public final static int voc_csma_bad_p1				= 1245;
	public final static int voc_csma_bad_p2				= 1246;
	public final static int voc_csma_bad_p3				= 1247;
	public final static int voc_csma_bad_p4				= 1248;
	
	public final static int voc_csma_good_p1			= 1249;
	public final static int voc_csma_good_p2			= 1250;
	public final static int voc_csma_good_p3			= 1251;
	public final static int voc_csma_good_p4			= 1252;
	
	public final static int voc_csma_cpy_p1				= 1253;
	public final static int voc_csma_cpy_p2				= 1254;
	
	public final static int voc_csma_provoke_p1			= 1255;
	public final static int voc_csma_provoke_p2			= 1256;

	public final static int voc_csma_softly_p1			= 1257;
	public final static int voc_csma_softly_p2			= 1258;
	
	/**
	 * 1000 sits well away from the scene_ runs (400 to 435, 600 to 612, 800 to 803), so it does
	 * not clash with any of them.
	 */
	public final static int story_game_reconnect			= 1000;
	/**
	 * scene_story_NN_1 is 399 + NN; for example, scene_story_16_1 is 415 and scene_story_32_1 is
	 * 431, the last of the 32 numbered stories.
	 */
	public final static int scene_story_01_1			= 400;
	public final static int scene_story_02_1			= 401;
	public final static int scene_story_03_1			= 402;
	public final static int scene_story_04_1			= 403;
	public final static int scene_story_05_1			= 404;
	public final static int scene_story_06_1			= 405;
	public final static int scene_story_07_1			= 406;
	public final static int scene_story_08_1			= 407;
	public final static int scene_story_09_1			= 408;
	public final static int scene_story_10_1			= 409;
	public final static int scene_story_11_1			= 410;
	public final static int scene_story_12_1			= 411;
	public final static int scene_story_13_1			= 412;
	public final static int scene_story_14_1			= 413;
	public final static int scene_story_15_1			= 414;
	public final static int scene_story_16_1			= 415;
	
	public final static int scene_story_17_1			= 416;
	public final static int scene_story_18_1			= 417;
	public final static int scene_story_19_1			= 418;
	public final static int scene_story_20_1			= 419;
	public final static int scene_story_21_1			= 420;
	public final static int scene_story_22_1			= 421;
	public final static int scene_story_23_1			= 422;
	public final static int scene_story_24_1			= 423;
	
	public final static int scene_story_25_1			= 424;
	public final static int scene_story_26_1			= 425;
	public final static int scene_story_27_1			= 426;
	public final static int scene_story_28_1			= 427;
	public final static int scene_story_29_1			= 428;
	
	public final static int scene_story_30_1			= 429;
	public final static int scene_story_31_1			= 430;
	public final static int scene_story_32_1			= 431;
	
	/**
	 * 432 to 435 come right after the numbered stories. They are not declared in numeric order:
	 * 434 comes first and 433 and 435 come after 432.
	 */
	public final static int scene_reconnect_word_story		= 434;
	public final static int scene_story_reconnect			= 432;
	public final static int scene_story_ending				= 433;
	public final static int scene_ending_word_story			= 435;
	
	/**
	 * The two woman_gallery ids have no scene_ prefix, but they go on from the same run, taking
	 * 802 and 803.
	 */
	public final static int scene_gallery_start				= 800;
	public final static int scene_gallery_ending			= 801;
	public final static int woman_gallery_start				= 802;
	public final static int woman_gallery_end				= 803;
	
	
	/**
	 * scene_second_NN is 599 + NN; for example, scene_second_05 is 604. The ending takes 609, and
	 * the reconnect and word ids take 610 to 612.
	 */
	public final static int scene_second_01			= 600;
	public final static int scene_second_02			= 601;
	public final static int scene_second_03			= 602;
	public final static int scene_second_04			= 603;
	public final static int scene_second_05			= 604;
	
	public final static int scene_second_06			= 605;
	public final static int scene_second_07			= 606;
	public final static int scene_second_08			= 607;
	public final static int scene_second_09			= 608;
	public final static int scene_second_ending		= 609;
	
	public final static int	scene_second_reconnect		= 610;
	public final static int scene_common_reconnect_word_ex	= 611;
	
	public final static int scene_ending_word_ex		= 612;
	
	
	/**
	 * 200 and 201 equal i_number_score_middle, i_number_yellow_small and the first two voc_yuria
	 * ids, so these are told apart only by the file_ prefix.
	 */
	public final static int file_game_explain			= 200;
	public final static int file_game_network			= 201;
	
	/**
	 * 362 is far above the highest snd_ value declared here (32), so it is not worked out from
	 * them, and nothing in this class ties the two together.
	 */
	public final static int SND_MAXNUMBER	= 362;
	
	//sound
	public final static int snd_btn_move					= 00000;
	/**
	 * Literals with a leading zero, such as 00001, are octal in Java. For the digits 0 to 7 this
	 * gives the same values, but 00010 would mean 8, and 08 or 09 would not compile.
	 */
	public final static int snd_btn_select					= 00001;
	public final static int snd_btn_out					= 00002;
	
	public final static int snd_warning					= 00003;
	public final static int snd_popup					= 00004;
	public final static int snd_my_order				= 00005;
	public final static int snd_card_select				= 00006;
	public final static int snd_card_up					= 00007;
	/**
	 * From 8 on, the ids are written without leading zeros, which avoids the octal reading
	 * described above.
	 */
	public final static int snd_card_strike				= 8;
	public final static int snd_card_strike_2			= 9;
	public final static int snd_card_duck				= 10;
	public final static int snd_card_take				= 11;
	
	public final static int snd_game_popup				= 12;
	
	
	//special sound
	public final static int snd_eff_shake				= 14;
	/**
	 * 13 is declared after 14. The snd_ ids still fill 0 to 32 with each number used once.
	 */
	public final static int snd_eff_allthree			= 13;
	public final static int snd_eff_bomb				= 15;
	public final static int snd_eff_kiss				= 16;
	public final static int snd_eff_equalhit			= 17;
	public final static int snd_mission_start			= 18;
	public final static int snd_mission_success			= 19;
	
	public final static int snd_eff_first_score			= 20;
	public final static int snd_eff_emergency			= 21;
	public final static int snd_attack_enemy			= 22;
	public final static int snd_slot_rotate				= 23;
	public final static int snd_slot_slow				= 24;
	public final static int snd_slot_none				= 25;
	public final static int snd_slot_good				= 26;
	
	public final static int snd_eff_heading				= 27;
	public final static int snd_eff_big_heading			= 28;
	public final static int snd_eff_push				= 29;
	public final static int snd_eff_vs					= 30;
	
	/**
	 * 31 and 32 are the top of the snd_ run, and bgm_intro at 33 is the next value after them.
	 */
	public final static int snd_result_victory			= 31;
	public final static int snd_result_lose				= 32;
	
	/**
	 * Every other constant in this class is zero or positive, so −1 cannot equal any id declared
	 * here.
	 */
	public final static int Resource_End				= -1;
	/**
	 * a_bg01 to a_bg09 are worked out from this base, so changing it moves all ten. Numerically,
	 * each a_bgNN is 10000 more than i_bgNN; for example, a_bg03 is 11803 and i_bg03 is 1803.
	 */
	public static final int	a_bg00					= 11800;
	public static final int	a_bg01					= a_bg00+1;
	public static final int	a_bg02					= a_bg00+2;
	public static final int	a_bg03					= a_bg00+3;
	public static final int	a_bg04					= a_bg00+4;
	public static final int	a_bg05					= a_bg00+5;
	public static final int	a_bg06					= a_bg00+6;
	public static final int	a_bg07					= a_bg00+7;
	public static final int	a_bg08					= a_bg00+8;
	public static final int	a_bg09					= a_bg00+9;
	/**
	 * i_bg01 to i_bg09, i_bg_highlow and i_bg_mode_select all follow this base. With 1800, they
	 * cover 1800 to 1811, ending just below i_play_result_board at 1812.
	 */
	public static final int	i_bg00					= 1800;
	public static final int	i_bg01					= i_bg00+1;
	public static final int	i_bg02					= i_bg00+2;
	public static final int	i_bg03					= i_bg00+3;
	public static final int	i_bg04					= i_bg00+4;
	public static final int	i_bg05					= i_bg00+5;
	public static final int	i_bg06					= i_bg00+6;
	public static final int	i_bg07					= i_bg00+7;
	public static final int	i_bg08					= i_bg00+8;
	public static final int	i_bg09					= i_bg00+9;
	
	/**
	 * The offsets 10 and 11 go on from the numbered backgrounds, giving 1810 and 1811.
	 */
	public static final int	i_bg_highlow			= i_bg00+10;
	public static final int	i_bg_mode_select		= i_bg00+11;
	
	/**
	 * The c_ ids use a stride of 200: the h ids at 20000, the w ids at 20200, the m ids at 20400
	 * and the h_ sets at 20600.
	 */
	public final static int	c_h01						= 20000;
	public final static int	c_h02						= 20001;
	
	/**
	 * c_wNN is 20199 + NN; for example, c_w04 is 20203. Its i_w04 images start at 2600.
	 */
	public final static int c_w01						= 20200;
	public final static int c_w02						= 20201;
	public final static int c_w03						= 20202;
	public final static int c_w04						= 20203;
	public final static int c_w05						= 20204;
	public final static int c_w06						= 20205;
	public final static int c_w07						= 20206;
	public final static int c_w08						= 20207;
	public final static int c_w09						= 20208;
	
	/**
	 * c_mNN is 20399 + NN, running from 20400 to 20407 across both declaration blocks.
	 */
	public final static int c_m01						= 20400;
	public final static int c_m02						= 20401;
	public final static int c_m03						= 20402;
	public final static int c_m04						= 20403;
	public final static int c_m05						= 20404;
	public final static int c_m06						= 20405;
	
	
	public final static int c_m07						= 20406;
	public final static int c_m08						= 20407;
	
	
	/**
	 * The order of the c_h_ ids (godory, chungdan, hongdan, chodan, then gwang3 to gwang5) follows
	 * the order of the i_h_ sets, whose bases are 4400, 4405, 4410 and 4415, then 4200, 4205 and
	 * 4211.
	 */
	public final static int	c_h_godory						= 20600;
	public final static int	c_h_chungdan						= 20601;
	public final static int	c_h_hongdan						= 20602;
	public final static int	c_h_chodan						= 20603;
	
	public final static int	c_h_gwang3						= 20604;
	public final static int	c_h_gwang4						= 20605;
	public final static int	c_h_gwang5						= 20606;

	
	/**
	 * These c_w07 ids take the block that the figure stride gives to figure 7 (2000 + 200 × 6 =
	 * 3200). They use the same offsets as the i_wNN blocks, such as face01 +1, outcloth +6 and
	 * hair +7, and they stay well below the c_ ids in the 20000s.
	 */
	public final static int c_w07_body						= 3200;
	public final static int c_w07_face01				= 3201;
	public final static int c_w07_face02				= 3202;
	public final static int c_w07_face03				= 3203;
	public final static int	c_w07_bra							= 3204;
	public final static int c_w07_panty					= 3205;
	public final static int c_w07_outcloth			= 3206;
	public final static int c_w07_hair					= 3207;
}
