/*
 * Models one page of the getHomeList answer. DataBean implements PageResult over list, currentPage
 * and totalPage, so it pages like the other feeds. It also carries the optional page-one extras:
 * banners, a question banner, an auto-show block and web resource cards. DataBean and every nested
 * type are Serializable, so a whole page can be stored or passed as one object; with only getters,
 * the fields can't be changed from outside.
 */
package com.solmetec.hotcar.bean;

import com.solmetec.hotcar.entity.WebEntity;
import com.solmetec.hotcar.entity.homepage.HomeListSubjectEntity;
import com.solmetec.hotcar.paging.PageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getHomeList: one page of a feed. Page 1 of a home tab may also carry the banner, the
 * question, the auto show (brands and subjects) and the resource cards shown above the feed.
 */
public class HomeListBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * list holds only this page's cards; the other fields sit beside it rather than inside the
     * paged list.
     */
    public static class DataBean implements PageResult, Serializable {
        private List<ListBean> list;
        private int currentPage;
        private int totalPage;
        /**
         * banner, question, autoShow and web are page-one extras of a home tab, so on later pages
         * or other feeds they may be absent and need null checks.
         */
        private List<BannerBean> banner;
        private QuestionBean question;
        private AutoShowBean autoShow;
        private List<WebEntity> web;

        @Override
        public List<ListBean> getList() {
            return list;
        }

        @Override
        public int getCurrentPage() {
            return currentPage;
        }

        @Override
        public int getTotalPage() {
            return totalPage;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public AutoShowBean getAutoShow() {
            return autoShow;
        }

        public List<WebEntity> getWeb() {
            return web;
        }

        /** A feed card: layoutType 1 large (or video), 2 tiny, 3 three images. */
        public static class ListBean implements Serializable {
            /**
             * Chooses the card's shape: 1 large or video, 2 tiny, 3 three images.
             */
            private int layoutType;
            private int contentType;
            private String title;
            private String keyLabel;
            /**
             * The style for keyLabel, held as a string just as received.
             */
            private String keyLabelStyle;
            /**
             * The card's author; its nested type carries only the user name.
             */
            private UserBean user;
            private String carSeries;
            private int likeCount;
            private int commentCount;
            private String url;
            /**
             * Preview strings for the card, held in the order received.
             */
            private List<String> preview;
            /**
             * Kept as a string, so it is shown as received and never computed from.
             */
            private String duration;

            public int getLayoutType() {
                return layoutType;
            }

            public int getContentType() {
                return contentType;
            }

            public String getTitle() {
                return title;
            }

            public String getKeyLabel() {
                return keyLabel;
            }

            public String getKeyLabelStyle() {
                return keyLabelStyle;
            }

            public UserBean getUser() {
                return user;
            }

            public String getCarSeries() {
                return carSeries;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getUrl() {
                return url;
            }

            public List<String> getPreview() {
                return preview;
            }

            public String getDuration() {
                return duration;
            }

            /**
             * Serializable like its outer card, so the card can be serialized with its author.
             */
            public static class UserBean implements Serializable {
                private String userName;

                public String getUserName() {
                    return userName;
                }
            }
        }

        /** 问答 banner. */
        public static class QuestionBean implements Serializable {
            private String image;
            private String title;
            private String url;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /** 车展: a label, a row of brand logos, a strip of subjects and subject cards. */
        public static class AutoShowBean implements Serializable {
            private String title;
            private List<BrandBean> brand;
            private List<HomeListSubjectEntity> subject;
            private List<HomeListSubjectEntity> topic;

            public String getTitle() {
                return title;
            }

            public List<BrandBean> getBrand() {
                return brand;
            }

            public List<HomeListSubjectEntity> getSubject() {
                return subject;
            }

            public List<HomeListSubjectEntity> getTopic() {
                return topic;
            }

            /**
             * One logo in the brand row, with its name, image and url.
             */
            public static class BrandBean implements Serializable {
                private String name;
                private String image;
                private String url;

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
