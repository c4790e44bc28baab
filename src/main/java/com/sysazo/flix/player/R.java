package com.sysazo.flix.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    public static int black=2131099760;
    public static int purple_200=2131100579;
    public static int purple_500=2131100580;
    public static int purple_700=2131100581;
    public static int teal_200=2131100596;
    public static int teal_700=2131100597;
    public static int white=2131100655;
    private color() {}
  }

  public static final class drawable {
    public static int ad=2131230850;
    public static int ad_detail=2131230851;
    public static int bg_button_large=2131231192;
    public static int bg_button_small=2131231193;
    public static int bg_dot_divide=2131231194;
    public static int bg_image_cover=2131231195;
    public static int bg_me_tab=2131231196;
    public static int bg_rate_large=2131231197;
    public static int bg_rate_middle=2131231198;
    public static int bg_rate_small=2131231199;
    public static int bg_search=2131231200;
    public static int ic_launcher_background=2131231272;
    public static int ic_launcher_foreground=2131231273;
    public static int native_bg=2131231503;
    private drawable() {}
  }

  public static final class id {
    public static int ad_body=2131361872;
    public static int ad_call=2131361873;
    public static int ad_headline=2131361876;
    public static int ad_icon=2131361877;
    public static int ad_media=2131361878;
    public static int banner_image=2131362319;
    public static int bcp_detail_poster=2131362323;
    public static int edt_search=2131362419;
    public static int fcv_holder=2131362440;
    public static int fcv_me=2131362441;
    public static int fl_actor_native=2131362455;
    public static int fl_ad_native=2131362456;
    public static int fl_at_splash=2131362457;
    public static int fl_detail_native=2131362458;
    public static int fl_top_actor_native=2131362459;
    public static int fl_top_detail_native=2131362460;
    public static int fl_top_watch_native=2131362461;
    public static int fl_watch_native=2131362462;
    public static int flow_history=2131362465;
    public static int group_history=2131362476;
    public static int guideline=2131362478;
    public static int iv_actor_av=2131362507;
    public static int iv_actor_back=2131362508;
    public static int iv_detail_back=2131362509;
    public static int iv_detail_backdrop=2131362510;
    public static int iv_detail_poster=2131362511;
    public static int iv_detail_rate=2131362512;
    public static int iv_detail_share=2131362513;
    public static int iv_detail_top_back=2131362514;
    public static int iv_detail_top_share=2131362515;
    public static int iv_empty=2131362516;
    public static int iv_fusion_icon=2131362517;
    public static int iv_home_home=2131362518;
    public static int iv_home_me=2131362519;
    public static int iv_main_highest=2131362520;
    public static int iv_main_hot=2131362521;
    public static int iv_main_now_playing=2131362522;
    public static int iv_main_video_player=2131362523;
    public static int iv_me_delete=2131362524;
    public static int iv_me_flick=2131362525;
    public static int iv_me_setting=2131362526;
    public static int iv_more_back=2131362527;
    public static int iv_movie_backdrop=2131362528;
    public static int iv_movie_edit=2131362529;
    public static int iv_movie_rate=2131362530;
    public static int iv_person_profile=2131362531;
    public static int iv_search_back=2131362532;
    public static int iv_setting_back=2131362533;
    public static int iv_setting_feedback=2131362534;
    public static int iv_setting_share=2131362535;
    public static int iv_setting_version=2131362536;
    public static int iv_tab_home_bg=2131362537;
    public static int iv_tab_me_bg=2131362538;
    public static int iv_url_empty=2131362539;
    public static int iv_watch_back=2131362540;
    public static int iv_watch_rate=2131362541;
    public static int iv_watch_share=2131362542;
    public static int ll_watch_web=2131362558;
    public static int main_nsv=2131362567;
    public static int native_ad_content_image_area=2131362816;
    public static int native_ad_desc=2131362817;
    public static int native_ad_domain=2131362818;
    public static int native_ad_from=2131362819;
    public static int native_ad_image=2131362820;
    public static int native_ad_install_btn=2131362821;
    public static int native_ad_logo=2131362822;
    public static int native_ad_logo_container=2131362823;
    public static int native_ad_title=2131362824;
    public static int native_ad_warning=2131362826;
    public static int native_advertiser_icon=2131362827;
    public static int native_self_adlogo=2131362832;
    public static int niv_cast_profile=2131362842;
    public static int niv_review_av=2131362843;
    public static int nsl_actor=2131362850;
    public static int nsl_detail_root=2131362851;
    public static int rcv_actor_related=2131362897;
    public static int rcv_cast=2131362898;
    public static int rcv_genres=2131362899;
    public static int rcv_list=2131362900;
    public static int rcv_main_highest_rating=2131362901;
    public static int rcv_main_hot=2131362902;
    public static int rcv_main_now_playing=2131362903;
    public static int rcv_more=2131362904;
    public static int rcv_now_playing=2131362905;
    public static int rcv_people_movie=2131362906;
    public static int rcv_recommend=2131362907;
    public static int rcv_review=2131362908;
    public static int rcv_search_more=2131362909;
    public static int scl_detail_top=2131362932;
    public static int srf_more=2131362979;
    public static int srf_search_more=2131362980;
    public static int top_ad_native=2131363043;
    public static int tv_actor_birthday=2131363055;
    public static int tv_actor_de=2131363056;
    public static int tv_actor_detail=2131363057;
    public static int tv_actor_home=2131363058;
    public static int tv_actor_name=2131363059;
    public static int tv_actor_perf=2131363060;
    public static int tv_actor_related=2131363061;
    public static int tv_cast_name=2131363062;
    public static int tv_detail_add=2131363063;
    public static int tv_detail_cast=2131363064;
    public static int tv_detail_name=2131363065;
    public static int tv_detail_play=2131363066;
    public static int tv_detail_poster=2131363067;
    public static int tv_detail_rate=2131363068;
    public static int tv_detail_recommend=2131363069;
    public static int tv_detail_release=2131363070;
    public static int tv_detail_runtime=2131363071;
    public static int tv_detail_syn=2131363072;
    public static int tv_detail_synopsis=2131363073;
    public static int tv_detail_top_title=2131363074;
    public static int tv_fusion_name=2131363075;
    public static int tv_genres=2131363076;
    public static int tv_highest_rating_more=2131363077;
    public static int tv_home_home=2131363078;
    public static int tv_home_me=2131363079;
    public static int tv_hot_more=2131363080;
    public static int tv_include=2131363081;
    public static int tv_main_search=2131363082;
    public static int tv_more_search=2131363083;
    public static int tv_more_type=2131363084;
    public static int tv_movie_name=2131363085;
    public static int tv_movie_release=2131363086;
    public static int tv_now_play=2131363087;
    public static int tv_now_playing_more=2131363088;
    public static int tv_person_biography=2131363089;
    public static int tv_person_name=2131363090;
    public static int tv_play=2131363091;
    public static int tv_review_content=2131363092;
    public static int tv_review_date=2131363093;
    public static int tv_review_name=2131363094;
    public static int tv_review_rate=2131363095;
    public static int tv_search=2131363096;
    public static int tv_search_history=2131363097;
    public static int tv_setting_version=2131363098;
    public static int tv_tab_history=2131363099;
    public static int tv_tab_watch=2131363100;
    public static int tv_tag=2131363101;
    public static int tv_watch_list_cancel=2131363102;
    public static int tv_watch_list_delete=2131363103;
    public static int tv_watch_name=2131363104;
    public static int tv_watch_rate=2131363105;
    public static int tv_watch_release=2131363106;
    public static int tv_watch_review=2131363107;
    public static int tv_watch_runtime=2131363108;
    public static int v_detail_cast=2131363115;
    public static int v_detail_poster=2131363116;
    public static int v_detail_recommend=2131363117;
    public static int v_detail_synopsis=2131363118;
    public static int v_feedback=2131363119;
    public static int v_share=2131363120;
    public static int v_version=2131363121;
    public static int v_watch_reviews=2131363122;
    public static int view_button_holder_left=2131363125;
    public static int view_button_holder_right=2131363126;
    public static int view_copy_link=2131363127;
    public static int view_tab=2131363130;
    public static int watch_list_group=2131363138;
    private id() {}
  }

  public static final class layout {
    public static int activity_actor=2131558428;
    public static int activity_detail=2131558429;
    public static int activity_fusion=2131558430;
    public static int activity_home=2131558431;
    public static int activity_main=2131558432;
    public static int activity_more=2131558433;
    public static int activity_person=2131558434;
    public static int activity_search=2131558435;
    public static int activity_setting=2131558436;
    public static int activity_watch=2131558437;
    public static int adapter_ad=2131558438;
    public static int adapter_ad_top=2131558439;
    public static int adapter_genres=2131558440;
    public static int adapter_me_movie=2131558441;
    public static int adapter_movie=2131558442;
    public static int adapter_multi_cast=2131558443;
    public static int adapter_poster=2131558444;
    public static int adapter_review=2131558445;
    public static int flow_search_history=2131558616;
    public static int fragment_empty=2131558617;
    public static int fragment_main=2131558618;
    public static int fragment_me=2131558619;
    public static int fragment_watch_list=2131558620;
    public static int layout_native_self=2131558623;
    public static int layout_native_self_mix=2131558624;
    public static int native_large=2131558745;
    public static int native_small=2131558746;
    private layout() {}
  }

  public static final class mipmap {
    public static int bg_me=2131755008;
    public static int ic_actor_av_holder=2131755009;
    public static int ic_back=2131755010;
    public static int ic_cast_holder=2131755011;
    public static int ic_empty=2131755012;
    public static int ic_feedback=2131755013;
    public static int ic_fusion_bg=2131755014;
    public static int ic_fusion_icon=2131755015;
    public static int ic_highest_rate=2131755016;
    public static int ic_home_click=2131755017;
    public static int ic_home_normal=2131755018;
    public static int ic_hot=2131755019;
    public static int ic_launcher=2131755020;
    public static int ic_launcher_foreground=2131755021;
    public static int ic_launcher_round=2131755022;
    public static int ic_me_click=2131755023;
    public static int ic_me_delete=2131755024;
    public static int ic_me_normal=2131755025;
    public static int ic_me_setting=2131755026;
    public static int ic_movie_edit_click=2131755027;
    public static int ic_movie_edit_normal=2131755028;
    public static int ic_movie_place_holder=2131755029;
    public static int ic_next=2131755030;
    public static int ic_now_playing=2131755031;
    public static int ic_poster_holder=2131755032;
    public static int ic_search=2131755033;
    public static int ic_share=2131755034;
    public static int ic_star=2131755035;
    public static int ic_tab_background=2131755036;
    public static int ic_version=2131755037;
    public static int ic_video_player=2131755038;
    private mipmap() {}
  }

  public static final class string {
    public static int actor_detail=2131951643;
    public static int actor_intro=2131951644;
    public static int actor_name=2131951645;
    public static int actor_related=2131951646;
    public static int ad=2131951647;
    public static int app_name=2131951865;
    public static int cancel=2131951898;
    public static int com_google_firebase_crashlytics_mapping_file_id=2131951903;
    public static int common_check_net=2131951927;
    public static int common_data_requesting=2131951928;
    public static int delete=2131951949;
    public static int detail_ad=2131951950;
    public static int detail_add=2131951951;
    public static int detail_cast=2131951952;
    public static int detail_play=2131951953;
    public static int detail_poster=2131951954;
    public static int detail_recommend=2131951955;
    public static int detail_synopsis=2131951956;
    public static int facebook_app_id=2131951979;
    public static int flick_fusion=2131951983;
    public static int gcm_defaultSenderId=2131951984;
    public static int google_api_key=2131951985;
    public static int google_app_id=2131951986;
    public static int google_crash_reporting_api_key=2131951987;
    public static int google_storage_bucket=2131951988;
    public static int home_home=2131951990;
    public static int home_me=2131951991;
    public static int main_copy_link=2131952016;
    public static int main_highest_rating=2131952017;
    public static int main_hot=2131952018;
    public static int main_now_playing=2131952019;
    public static int main_recommend=2131952020;
    public static int main_search=2131952021;
    public static int main_show_more=2131952022;
    public static int me_history=2131952071;
    public static int me_no_data=2131952072;
    public static int me_watch_list=2131952073;
    public static int post_unavailable=2131952156;
    public static int project_id=2131952157;
    public static int search=2131952165;
    public static int search_history=2131952166;
    public static int set=2131952171;
    public static int set_feedback=2131952172;
    public static int set_share=2131952173;
    public static int set_version=2131952174;
    public static int toast_add_watch_list=2131952195;
    public static int watch_review=2131952348;
    private string() {}
  }

  public static final class style {
    public static int ACPLDialog=2132017152;
    public static int Theme_HotFlixPlayer=2132017762;
    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2132148224;
    public static int data_extraction_rules=2132148225;
    private xml() {}
  }
}
