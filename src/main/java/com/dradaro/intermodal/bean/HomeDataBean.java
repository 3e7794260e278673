/*
 * Models the home page response as one object whose fields are mostly lists of nested beans, with
 * the ads grouped under AdvBean. Several nested types subclass another without adding fields, so a
 * JSON section parses into the parent's fields while the Java type stays distinct. The JSON key
 * new is a Java keyword, so both places that read it use Gson's SerializedName to map it onto a
 * field named newX. A missing section stays null, so any getter here can return null.
 */
package com.dradaro.intermodal.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页数据：广告、公告、推荐、最近在玩、人气、新游、资讯
 */
public class HomeDataBean {
    private AdvBean adv;
    private List<ArticleBean> gonggao;
    private List<RecommendBean> recommend;
    /**
     * Reuses RecommendBean, so recent_play entries have exactly the same fields as recommend
     * entries.
     */
    private List<RecommendBean> recent_play;
    private List<HotBeanX> hot;
    /**
     * Without this annotation Gson would look for a JSON key named newX and leave the list null.
     */
    @SerializedName("new")
    private List<NewBeanX> newX;
    private List<ArticleBean> article;

    public AdvBean getAdv() {
        return adv;
    }

    public List<ArticleBean> getGonggao() {
        return gonggao;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<RecommendBean> getRecent_play() {
        return recent_play;
    }

    public List<HotBeanX> getHot() {
        return hot;
    }

    public List<NewBeanX> getNewX() {
        return newX;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    /**
     * Holds the three ad slots: slide is a list, while hot and new are single objects, and all of
     * them use HotBean's fields.
     */
    public static class AdvBean {
        private List<SlideBean> slide;
        private HotBean hot;
        @SerializedName("new")
        private NewBean newX;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public HotBean getHot() {
            return hot;
        }

        public NewBean getNewX() {
            return newX;
        }

        /**
         * 广告：data 图片地址，type 0 网页（url、title），其他为游戏（game_id）
         */
        public static class HotBean {
            private String data;
            private int type;
            private String url;
            private String title;
            private String game_id;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getGame_id() {
                return game_id;
            }
        }

        public static class NewBean extends HotBean {
        }

        public static class SlideBean extends HotBean {
        }
    }

    /**
     * 游戏：推荐、最近在玩
     */
    public static class RecommendBean {
        private String game_id;
        private String icon;
        private String game_name;
        private String game_type_name;
        private String server_name;
        private String server_time;
        private String features;
        private int down_status;
        private List<String> tag_name;

        public String getGame_id() {
            return game_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getServer_time() {
            return server_time;
        }

        public String getFeatures() {
            return features;
        }

        public int getDown_status() {
            return down_status;
        }

        public List<String> getTag_name() {
            return tag_name;
        }
    }

    /**
     * Adds no fields, so hot entries parse into RecommendBean's fields; a field added to
     * RecommendBean also appears in recommend, recent_play and new entries.
     */
    public static class HotBeanX extends RecommendBean {
    }

    public static class NewBeanX extends RecommendBean {
    }

    /**
     * 公告、资讯
     */
    public static class ArticleBean {
        private String article_id;
        private String post_title;
        private String thumbnail;
        private String create_time;

        public String getArticle_id() {
            return article_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
