package com.lenovo.weather.theme.dreamland;

public final class R {
    public static final class anim {
        /** 动画效果3-1 贝塞尔曲线 01+一起播放的动画set集*/
        public static final int anim_curve_01=0x7f040000;
        /** 动画效果3-1 贝塞尔曲线 01+一起播放的动画set集*/
        public static final int anim_curve_01_set=0x7f040001;
        /** 动画效果3-2 贝塞尔曲线 02+一起播放的动画set集*/
        public static final int anim_curve_02=0x7f040002;
        /** 动画效果3-2 贝塞尔曲线 02+一起播放的动画set集*/
        public static final int anim_curve_02_set=0x7f040003;
        /** 动画效果3-3 贝塞尔曲线 03+一起播放的动画set集*/
        public static final int anim_curve_03=0x7f040004;
        /** 动画效果3-3 贝塞尔曲线 03+一起播放的动画set集*/
        public static final int anim_curve_03_set=0x7f040005;
        /** 动画效果3-4 贝塞尔曲线 04+一起播放的动画set集*/
        public static final int anim_curve_04=0x7f040006;
        /** 动画效果3-4 贝塞尔曲线 04+一起播放的动画set集*/
        public static final int anim_curve_04_set=0x7f040007;
        /** 动画效果3-5 贝塞尔曲线 05+一起播放的动画set集*/
        public static final int anim_curve_05=0x7f040008;
        /** 动画效果3-5 贝塞尔曲线 05+一起播放的动画set集*/
        public static final int anim_curve_05_set=0x7f040009;
        /** 动画效果3-6 贝塞尔曲线 06+一起播放的动画set集*/
        public static final int anim_curve_06=0x7f04000a;
        /** 动画效果3-6 贝塞尔曲线 06+一起播放的动画set集*/
        public static final int anim_curve_06_set=0x7f04000b;
        /** 动画效果2-1 色块变换 透明01 + 一起播放的动画set集*/
        public static final int widget_color_bg_01=0x7f04000c;
        /** 动画效果2-2 色块变换 透明02 + 一起播放的动画set集*/
        public static final int widget_color_bg_02=0x7f04000d;
        /** 动画效果2-3 色块变换 透明03 + 一起播放的动画set集*/
        public static final int widget_color_bg_03=0x7f04000e;
        /** 动画效果2-4 色块变换 透明04 + 一起播放的动画set集*/
        public static final int widget_color_bg_04=0x7f04000f;
        /** 动画效果2-5 色块变换 透明05 + 一起播放的动画set集*/
        public static final int widget_color_bg_05=0x7f040010;
        /** 动画效果2-1 色块变换 透明01 + 一起播放的动画set集*/
        public static final int widget_color_bg_set_01=0x7f040011;
        /** 动画效果2-2 色块变换 透明02 + 一起播放的动画set集*/
        public static final int widget_color_bg_set_02=0x7f040012;
        /** 动画效果2-3 色块变换 透明03 + 一起播放的动画set集*/
        public static final int widget_color_bg_set_03=0x7f040013;
        /** 动画效果2-4 色块变换 透明04 + 一起播放的动画set集*/
        public static final int widget_color_bg_set_04=0x7f040014;
        /** 动画效果2-5 色块变换 透明05 + 一起播放的动画set集*/
        public static final int widget_color_bg_set_05=0x7f040015;
        /** 动画效果1 小点向下移动01+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_down_01=0x7f040016;
        /** 动画效果1 小点向下移动02+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_down_02=0x7f040017;
        /** 动画效果1 小点向下移动03+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_down_03=0x7f040018;
        /** 动画效果1 小点向下移动04+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_down_04=0x7f040019;
        /** 动画效果1 小点向下移动05+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_down_05=0x7f04001a;
        /** 动画前部，下落+渐变出现,这里是+一起播放的部分set集 */
        public static final int widget_dot_down_set_01=0x7f04001b;
        /** 动画前部，下落+渐变出现,这里是+一起播放的部分set集 */
        public static final int widget_dot_down_set_02=0x7f04001c;
        /** 动画前部，下落+渐变出现,这里是+一起播放的部分set集 */
        public static final int widget_dot_down_set_03=0x7f04001d;
        /** 动画前部，下落+渐变出现,这里是+一起播放的部分set集 */
        public static final int widget_dot_down_set_04=0x7f04001e;
        /** 动画前部，下落+渐变出现,这里是+一起播放的部分set集 */
        public static final int widget_dot_down_set_05=0x7f04001f;
        /** 动画效果1 小点向上移动01+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_up_01=0x7f040020;
        /** 动画效果1 小点向上移动02+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_up_02=0x7f040021;
        /** 动画效果1 小点向上移动03+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_up_03=0x7f040022;
        /** 动画效果1 小点向上移动04+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_up_04=0x7f040023;
        /** 动画效果1 小点向上移动05+渐变消失Translate动画+一起播放的部分set集 */
        public static final int widget_dot_up_05=0x7f040024;
        /** 动画前部，向上+渐变消失,这里是+一起播放的部分set集 */
        public static final int widget_dot_up_set_01=0x7f040025;
        /** 动画前部，向上+渐变消失,这里是+一起播放的部分set集 */
        public static final int widget_dot_up_set_02=0x7f040026;
        /** 动画前部，向上+渐变消失,这里是+一起播放的部分set集 */
        public static final int widget_dot_up_set_03=0x7f040027;
        /** 动画前部，向上+渐变消失,这里是+一起播放的部分set集 */
        public static final int widget_dot_up_set_04=0x7f040028;
        /** 动画前部，向上+渐变消失,这里是+一起播放的部分set集 */
        public static final int widget_dot_up_set_05=0x7f040029;
        /** 动画效果3 大背景图片加载动画Translate与Scale动画和alpha综合 */
        public static final int widget_weather_icon=0x7f04002a;
        /** 动画效果3 大背景图片加载动画Translate与Scale动画和alpha综合*/
        public static final int widget_weather_icon_set=0x7f04002b;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int line_color=0x7f050000;
    }
    public static final class drawable {
        /** widget小地图加载动画加载的圆圈图片 */
        public static final int anim_widget_loading=0x7f020000;
        /** 图标:大到暴风雪 */
        public static final int dreamland_icon_blizzard=0x7f020001;
        /** 图标:晴间多云 */
        public static final int dreamland_icon_cloudy_sunny=0x7f020002;
        /** 图标:多云（晚） */
        public static final int dreamland_icon_cloudy_sunny_n=0x7f020003;
        /** 图标:寒冷 */
        public static final int dreamland_icon_cold=0x7f020004;
        /** 图标:沙尘暴 */
        public static final int dreamland_icon_dust=0x7f020005;
        /** 图标:雾 */
        public static final int dreamland_icon_fog=0x7f020006;
        /** 图标:炎热 */
        public static final int dreamland_icon_hot=0x7f020007;
        /** 图标:冰雹 */
        public static final int dreamland_icon_ice=0x7f020008;
        /** 图标:雨夹雪 */
        public static final int dreamland_icon_icerain=0x7f020009;
        /** 图标:多云 */
        public static final int dreamland_icon_mostcloudy=0x7f02000a;
        /** 图标:阴 */
        public static final int dreamland_icon_overcast=0x7f02000b;
        /** 图标:雨 */
        public static final int dreamland_icon_rain=0x7f02000c;
        /** 图标:雨夹雪 */
        public static final int dreamland_icon_rainsnow=0x7f02000d;
        /** 图标:阵雨晴间多云（晚） */
        public static final int dreamland_icon_shower=0x7f02000e;
        /** 图标:雪 */
        public static final int dreamland_icon_snow=0x7f02000f;
        /** 图标:暴雨到特大暴雨 */
        public static final int dreamland_icon_storm=0x7f020010;
        /** 图标:晴（白天） */
        public static final int dreamland_icon_sunny_d=0x7f020011;
        /** 图标:晴（彩月） */
        public static final int dreamland_icon_sunny_n=0x7f020012;
        /** 图标:雷阵雨 */
        public static final int dreamland_icon_thunder_rain=0x7f020013;
        /** 图标:有风 */
        public static final int dreamland_icon_windy=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int kongxin=0x7f020016;
        /** 左侧背景:多云 */
        public static final int left_bg_cloudy=0x7f020017;
        /** 左侧背景:寒冷 */
        public static final int left_bg_cold=0x7f020018;
        /** 左侧背景:雾 */
        public static final int left_bg_fog=0x7f020019;
        /** 左侧背景:炎热 */
        public static final int left_bg_hot=0x7f02001a;
        /** 左侧背景:冰雹 */
        public static final int left_bg_ice=0x7f02001b;
        /** 左侧背景:阴 */
        public static final int left_bg_overcast=0x7f02001c;
        /** 左侧背景:雨 */
        public static final int left_bg_rain=0x7f02001d;
        /** 左侧背景:黄沙 */
        public static final int left_bg_sandstorm=0x7f02001e;
        /** 左侧背景:雪 */
        public static final int left_bg_snow=0x7f02001f;
        /** 左侧背景:晴 */
        public static final int left_bg_sunny=0x7f020020;
        /** 左侧背景:有风 */
        public static final int left_bg_wind=0x7f020021;
        /** 冒号图片 */
        public static final int lenweather_widget_colon=0x7f020022;
        /** 数字框的 0-9的图 */
        public static final int lenweather_widget_num_0=0x7f020023;
        public static final int lenweather_widget_num_1=0x7f020024;
        public static final int lenweather_widget_num_2=0x7f020025;
        public static final int lenweather_widget_num_3=0x7f020026;
        public static final int lenweather_widget_num_4=0x7f020027;
        public static final int lenweather_widget_num_5=0x7f020028;
        public static final int lenweather_widget_num_6=0x7f020029;
        public static final int lenweather_widget_num_7=0x7f02002a;
        public static final int lenweather_widget_num_8=0x7f02002b;
        public static final int lenweather_widget_num_9=0x7f02002c;
        public static final int loading_01=0x7f02002d;
        public static final int loading_02=0x7f02002e;
        public static final int loading_03=0x7f02002f;
        /** 中间的背景:多云 */
        public static final int mid_bg_cloudy=0x7f020030;
        /** 中间的背景:寒冷 */
        public static final int mid_bg_cold=0x7f020031;
        /** 中间的背景:雾 */
        public static final int mid_bg_fog=0x7f020032;
        /** 中间的背景:炎热 */
        public static final int mid_bg_hot=0x7f020033;
        /** 中间的背景:冰雹 */
        public static final int mid_bg_ice=0x7f020034;
        /** 中间的背景:阴 */
        public static final int mid_bg_overcast=0x7f020035;
        /** 中间的背景:雨 */
        public static final int mid_bg_rain=0x7f020036;
        /** 中间的背景:黄沙 */
        public static final int mid_bg_sandstorm=0x7f020037;
        /** 中间的背景:雪 */
        public static final int mid_bg_snow=0x7f020038;
        /** 中间的背景:晴 */
        public static final int mid_bg_sunny=0x7f020039;
        /** 中间的背景:有风 */
        public static final int mid_bg_wind=0x7f02003a;
        /** 右侧背景:多云 */
        public static final int right_bg_cloudy=0x7f02003b;
        /** 右侧背景:寒冷 */
        public static final int right_bg_cold=0x7f02003c;
        /** 右侧背景:雾 */
        public static final int right_bg_fog=0x7f02003d;
        /** 右侧背景:炎热 */
        public static final int right_bg_hot=0x7f02003e;
        /** 右侧背景:冰雹 */
        public static final int right_bg_ice=0x7f02003f;
        /** 右侧背景:阴 */
        public static final int right_bg_overcast=0x7f020040;
        /** 右侧背景:雨 */
        public static final int right_bg_rain=0x7f020041;
        /** 右侧背景:黄沙 */
        public static final int right_bg_sandstorm=0x7f020042;
        /** 右侧背景:雪 */
        public static final int right_bg_snow=0x7f020043;
        /** 右侧背景:晴 */
        public static final int right_bg_sunny=0x7f020044;
        /** 右侧背景:有风 */
        public static final int right_bg_wind=0x7f020045;
        public static final int shixing=0x7f020046;
        /** widget左侧背景:多云 */
        public static final int widget_bg_cloudy=0x7f020047;
        /** widget左侧背景:寒冷 */
        public static final int widget_bg_cold=0x7f020048;
        /** widget左侧背景:雾 */
        public static final int widget_bg_fog=0x7f020049;
        /** widget左侧背景:炎热 */
        public static final int widget_bg_hot=0x7f02004a;
        /** widget左侧背景:冰雹 */
        public static final int widget_bg_ice=0x7f02004b;
        /** widget左侧背景:阴 */
        public static final int widget_bg_overcast=0x7f02004c;
        /** widget左侧背景:雨 */
        public static final int widget_bg_rain=0x7f02004d;
        /** widget左侧背景:黄沙 */
        public static final int widget_bg_sandstorm=0x7f02004e;
        /** widget左侧背景:雪 */
        public static final int widget_bg_snow=0x7f02004f;
        /** widget左侧背景:晴 */
        public static final int widget_bg_sunny=0x7f020050;
        /** widget左侧背景:有风 */
        public static final int widget_bg_wind=0x7f020051;
    }
    public static final class id {
        /** 左两点 */
        public static final int dot=0x7f090001;
        public static final int line01=0x7f090022;
        public static final int line02=0x7f090024;
        public static final int line03=0x7f090026;
        public static final int line04=0x7f090028;
        public static final int line05=0x7f09002a;
        public static final int line06=0x7f09002c;
        public static final int lyAnim01=0x7f090012;
        public static final int lyAnim02=0x7f090015;
        public static final int lyAnim03=0x7f090018;
        public static final int lyAnim04=0x7f09001b;
        public static final int lyAnim05=0x7f09001e;
        public static final int lyAnim06=0x7f090021;
        /** 以下是动画条的部分代码 */
        public static final int lyAnim07=0x7f090023;
        public static final int lyAnim08=0x7f090025;
        public static final int lyAnim09=0x7f090027;
        public static final int lyAnim10=0x7f090029;
        public static final int lyAnim11=0x7f09002b;
        public static final int lyAnim12=0x7f09002d;
        public static final int lyAnim13=0x7f09002f;
        public static final int lyAnim14=0x7f090031;
        public static final int lyAnim15=0x7f090033;
        public static final int lyAnim16=0x7f090035;
        public static final int lyAnim17=0x7f090037;
        public static final int lyAnim18=0x7f090039;
        public static final int lyAnim19=0x7f09003b;
        public static final int lyAnim20=0x7f09003d;
        public static final int lyAnim21=0x7f09003f;
        public static final int lyAnim22=0x7f090010;
        /** xml布局中的背景图片 相关的view */
        public static final int rl_right=0x7f090004;
        public static final int tempMax01=0x7f09002e;
        public static final int tempMax02=0x7f090032;
        public static final int tempMax03=0x7f090036;
        public static final int tempMax04=0x7f09003a;
        public static final int tempMax05=0x7f09003e;
        public static final int tempMin01=0x7f090030;
        public static final int tempMin02=0x7f090034;
        public static final int tempMin03=0x7f090038;
        public static final int tempMin04=0x7f09003c;
        public static final int tempMin05=0x7f090040;
        public static final int tempNow=0x7f09000e;
        public static final int template_root=0x7f090000;
        public static final int weather_bg_day1=0x7f090013;
        public static final int weather_bg_day2=0x7f090016;
        public static final int weather_bg_day3=0x7f090019;
        public static final int weather_bg_day4=0x7f09001c;
        public static final int weather_bg_day5=0x7f09001f;
        public static final int weather_img=0x7f090011;
        public static final int week01=0x7f090014;
        public static final int week02=0x7f090017;
        public static final int week03=0x7f09001a;
        public static final int week04=0x7f09001d;
        public static final int week05=0x7f090020;
        public static final int widget=0x7f090002;
        public static final int widgetCityNameText=0x7f09000d;
        public static final int widgetColonImage=0x7f090008;
        public static final int widgetDateText=0x7f09000c;
        public static final int widgetHour01Image=0x7f090006;
        public static final int widgetHour02Image=0x7f090007;
        public static final int widgetInitLayout=0x7f090041;
        public static final int widgetMinute01Image=0x7f090009;
        public static final int widgetMinute02Image=0x7f09000a;
        public static final int widgetTimeLayout=0x7f090005;
        public static final int widgetWeatherText=0x7f09000f;
        public static final int widgetWeekText=0x7f09000b;
        public static final int widget_bg=0x7f090003;
    }
    public static final class integer {
        /** 所有动画书的偏移开始时长 */
        public static final int anim_curve_01_duration=0x7f060001;
        public static final int anim_curve_01_startOffset=0x7f060000;
        public static final int anim_curve_02_duration=0x7f060003;
        public static final int anim_curve_02_startOffset=0x7f060002;
        public static final int anim_curve_03_duration=0x7f060005;
        public static final int anim_curve_03_startOffset=0x7f060004;
        public static final int anim_curve_04_duration=0x7f060007;
        public static final int anim_curve_04_startOffset=0x7f060006;
        public static final int anim_curve_05_duration=0x7f060009;
        public static final int anim_curve_05_startOffset=0x7f060008;
        public static final int anim_curve_06_duration=0x7f06000b;
        public static final int anim_curve_06_startOffset=0x7f06000a;
        /** 以下是动画条的部分代码 */
        public static final int widget_color_bg_01_startOffset=0x7f06001a;
        public static final int widget_color_bg_02_startOffset=0x7f06001b;
        public static final int widget_color_bg_03_startOffset=0x7f06001c;
        public static final int widget_color_bg_04_startOffset=0x7f06001d;
        public static final int widget_color_bg_05_startOffset=0x7f06001e;
        public static final int widget_color_bg_duration=0x7f060019;
        public static final int widget_dot_alpha_duration=0x7f06000e;
        public static final int widget_dot_translate_1_01_startOffset=0x7f06000f;
        public static final int widget_dot_translate_1_02_startOffset=0x7f060011;
        public static final int widget_dot_translate_1_03_startOffset=0x7f060013;
        public static final int widget_dot_translate_1_04_startOffset=0x7f060015;
        public static final int widget_dot_translate_1_05_startOffset=0x7f060017;
        public static final int widget_dot_translate_1_duration=0x7f06000c;
        public static final int widget_dot_translate_2_01_startOffset=0x7f060010;
        public static final int widget_dot_translate_2_02_startOffset=0x7f060012;
        public static final int widget_dot_translate_2_03_startOffset=0x7f060014;
        public static final int widget_dot_translate_2_04_startOffset=0x7f060016;
        public static final int widget_dot_translate_2_05_startOffset=0x7f060018;
        public static final int widget_dot_translate_2_duration=0x7f06000d;
        public static final int widget_weather_icon_set_duration=0x7f060020;
        public static final int widget_weather_icon_set_startOffset=0x7f06001f;
    }
    public static final class layout {
        /** 没有文本只有点的布局 */
        public static final int max_dot=0x7f030000;
        /** 没有点文本只有文本的布局 */
        public static final int min_dot=0x7f030001;
        public static final int weather_widget_provider=0x7f030002;
        public static final int weather_widget_provider_no_anim=0x7f030003;
        /** 加载中布局 */
        public static final int widget_init=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int friday=0x7f070005;
        public static final int monday=0x7f070001;
        public static final int num_beishu=0x7f070009;
        public static final int saturday=0x7f070006;
        public static final int sunday=0x7f070007;
        public static final int thursday=0x7f070004;
        public static final int today=0x7f070008;
        public static final int tuesday=0x7f070002;
        public static final int wednesday=0x7f070003;
    }
    public static final class style {
        /**

        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
         */
        public static final int AppBaseTheme=0x7f080000;
        /**

        Application theme.
        All customizations that are NOT specific to a particular API-level can go here.
    
         */
        public static final int AppTheme=0x7f080001;
    }
}
