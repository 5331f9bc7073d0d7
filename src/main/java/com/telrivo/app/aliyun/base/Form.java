package com.telrivo.app.aliyun.base;

/**
 * Parts of an effect's config.json. I18nBean is a text given per language.
 */
public class Form {

    public static class I18nBean {
        private String zh_cn;
        private String en;

        public I18nBean(String zh_cn, String en) {
            this.zh_cn = zh_cn;
            this.en = en;
        }

        public String getZh_cn() {
            return zh_cn;
        }

        public String getEn() {
            return en;
        }
    }
}
