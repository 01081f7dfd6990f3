/*
 * Holds one recognition result in one of two shapes. ID cards fill the flat fields of data.
 * Licences fill data.json.words_result, one WordsBean per label, read for example as
 * getData().getJson().getWords_result().get姓名().getWords(). Each step of that chain can be null
 * and needs checking.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * Recognised certificate text. ID cards (types 3, 4) fill the fields of data; licences (types 1,
 * 2) fill data.json.words_result, one entry per label, each with its text in words.
 */
public class OCRResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * The ID number arrives here as idNo but is stored as idCardNo in CertificationBean, so
         * copying it across needs an explicit mapping.
         */
        private String idNo;
        private String address;
        private String dateOfBirth;
        private String sex;
        private String nationality;
        private String licenseIssuingAuthority;
        private String validityDateBegin;
        private String validityDateEnd;
        /**
         * json carries the licence result and stays null until filled.
         */
        private JsonBean json;

        public String getName() {
            return name;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getAddress() {
            return address;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getSex() {
            return sex;
        }

        public String getNationality() {
            return nationality;
        }

        public String getLicenseIssuingAuthority() {
            return licenseIssuingAuthority;
        }

        public String getValidityDateBegin() {
            return validityDateBegin;
        }

        public String getValidityDateEnd() {
            return validityDateEnd;
        }

        public JsonBean getJson() {
            return json;
        }

        public static class JsonBean {

            private WordsResultBean words_result;

            public WordsResultBean getWords_result() {
                return words_result;
            }

            public static class WordsResultBean {

                /**
                 * The fields use the label text itself as identifiers, which Java allows. Each
                 * holds a WordsBean rather than a string, so reading a value takes one more
                 * getWords() call.
                 */
                private WordsBean 号牌号码;
                private WordsBean 姓名;
                private WordsBean 证号;
                private WordsBean 性别;
                private WordsBean 国籍;
                private WordsBean 住址;
                private WordsBean 出生日期;
                private WordsBean 初次领证日期;
                private WordsBean 准驾车型;
                /**
                 * 有效期限 and 至 are separate WordsBean entries, and either can be null on its own.
                 */
                private WordsBean 有效期限;
                private WordsBean 至;

                public WordsBean get号牌号码() {
                    return 号牌号码;
                }

                public WordsBean get姓名() {
                    return 姓名;
                }

                public WordsBean get证号() {
                    return 证号;
                }

                public WordsBean get性别() {
                    return 性别;
                }

                public WordsBean get国籍() {
                    return 国籍;
                }

                public WordsBean get住址() {
                    return 住址;
                }

                public WordsBean get出生日期() {
                    return 出生日期;
                }

                public WordsBean get初次领证日期() {
                    return 初次领证日期;
                }

                public WordsBean get准驾车型() {
                    return 准驾车型;
                }

                public WordsBean get有效期限() {
                    return 有效期限;
                }

                public WordsBean get至() {
                    return 至;
                }

                /**
                 * words is the only field, and it starts null.
                 */
                public static class WordsBean {

                    private String words;

                    public String getWords() {
                        return words;
                    }
                }
            }
        }
    }
}
