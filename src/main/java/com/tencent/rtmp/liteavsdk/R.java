package com.tencent.rtmp.liteavsdk;

/**
 * 直播播放SDK库资源文件。
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int fill = 0x7f080116;
        public static final int none = 0x7f080203;
    }

    public static final class string {
        private string() {
        }

        public static final int N_A = 0x7f0f0000;
        public static final int TrackType_audio = 0x7f0f0001;
        public static final int TrackType_metadata = 0x7f0f0002;
        public static final int TrackType_subtitle = 0x7f0f0003;
        public static final int TrackType_timedtext = 0x7f0f0004;
        public static final int TrackType_unknown = 0x7f0f0005;
        public static final int TrackType_video = 0x7f0f0006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f0f0007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f0f0008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f0f0009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f0f000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f0f000b;
        public static final int VideoView_ar_match_parent = 0x7f0f000c;
        public static final int VideoView_error_button = 0x7f0f000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0f000e;
        public static final int VideoView_error_text_unknown = 0x7f0f000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f0f0010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f0f0011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f0f0012;
        public static final int VideoView_player_none = 0x7f0f0013;
        public static final int VideoView_render_none = 0x7f0f0014;
        public static final int VideoView_render_surface_view = 0x7f0f0015;
        public static final int VideoView_render_texture_view = 0x7f0f0016;
        public static final int a_cache = 0x7f0f0017;
        public static final int app_name = 0x7f0f0033;
        public static final int bit_rate = 0x7f0f0036;
        public static final int close = 0x7f0f003d;
        public static final int exit = 0x7f0f003f;
        public static final int fps = 0x7f0f004a;
        public static final int ijkplayer_dummy = 0x7f0f004e;
        public static final int load_cost = 0x7f0f0051;
        public static final int media_information = 0x7f0f0052;
        public static final int mi__selected_audio_track = 0x7f0f0053;
        public static final int mi__selected_subtitle_track = 0x7f0f0054;
        public static final int mi__selected_video_track = 0x7f0f0055;
        public static final int mi_bit_rate = 0x7f0f0056;
        public static final int mi_channels = 0x7f0f0057;
        public static final int mi_codec = 0x7f0f0058;
        public static final int mi_frame_rate = 0x7f0f0059;
        public static final int mi_language = 0x7f0f005a;
        public static final int mi_length = 0x7f0f005b;
        public static final int mi_media = 0x7f0f005c;
        public static final int mi_pixel_format = 0x7f0f005d;
        public static final int mi_player = 0x7f0f005e;
        public static final int mi_profile_level = 0x7f0f005f;
        public static final int mi_resolution = 0x7f0f0060;
        public static final int mi_sample_rate = 0x7f0f0061;
        public static final int mi_stream_fmt1 = 0x7f0f0062;
        public static final int mi_type = 0x7f0f0063;
        public static final int recent = 0x7f0f008b;
        public static final int sample = 0x7f0f008c;
        public static final int seek_cost = 0x7f0f008e;
        public static final int seek_load_cost = 0x7f0f008f;
        public static final int settings = 0x7f0f0090;
        public static final int show_info = 0x7f0f0091;
        public static final int tcp_speed = 0x7f0f00a4;
        public static final int toggle_player = 0x7f0f00a5;
        public static final int toggle_ratio = 0x7f0f00a6;
        public static final int toggle_render = 0x7f0f00a7;
        public static final int tracks = 0x7f0f00a8;
        public static final int v_cache = 0x7f0f00a9;
        public static final int vdec = 0x7f0f00aa;
    }
}
