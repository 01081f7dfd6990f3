/*
 * Holds a recognised vehicle licence along the path data, result, words_result, then one WordsBean
 * per label whose words field carries the read text. A caller reads error_msg first and walks
 * words_result only when no error is reported. Every level may be null, so a chain such as
 * getData().getResult().getWords_result() needs a check at each step.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * Recognised vehicle licence (行驶证). A non-empty result.error_msg means recognition failed;
 * otherwise result.words_result holds one entry per label, each with its text in words.
 */
public class VehicleLicenseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Test with an empty-or-null check, since a response without a message leaves this
             * null rather than an empty string.
             */
            private String error_msg;
            private WordsResultBean words_result;

            public String getError_msg() {
                return error_msg;
            }

            public WordsResultBean getWords_result() {
                return words_result;
            }

            public static class WordsResultBean {

                /**
                 * Each field is named by the label itself; a label the result does not contain
                 * leaves its field null, so test it before calling getWords.
                 */
                private WordsBean 号牌号码;
                private WordsBean 所有人;
                private WordsBean 车辆类型;
                private WordsBean 住址;
                private WordsBean 使用性质;
                private WordsBean 品牌型号;
                private WordsBean 车辆识别代号;
                private WordsBean 发动机号码;
                private WordsBean 注册日期;
                private WordsBean 发证日期;

                public WordsBean get号牌号码() {
                    return 号牌号码;
                }

                public WordsBean get所有人() {
                    return 所有人;
                }

                public WordsBean get车辆类型() {
                    return 车辆类型;
                }

                public WordsBean get住址() {
                    return 住址;
                }

                public WordsBean get使用性质() {
                    return 使用性质;
                }

                public WordsBean get品牌型号() {
                    return 品牌型号;
                }

                public WordsBean get车辆识别代号() {
                    return 车辆识别代号;
                }

                public WordsBean get发动机号码() {
                    return 发动机号码;
                }

                public WordsBean get注册日期() {
                    return 注册日期;
                }

                public WordsBean get发证日期() {
                    return 发证日期;
                }

                public static class WordsBean {

                    /**
                     * The text as recognised, with no parsing, so dates and numbers stay plain
                     * strings.
                     */
                    private String words;

                    public String getWords() {
                        return words;
                    }
                }
            }
        }
    }
}
