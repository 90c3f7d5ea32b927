/*
 * A BaseBean parameterised with DataBean. DataBean itself declares no fields, only the nested
 * ScheduleBean and TeamBean types.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.util.List;

/**
 * 赛程列表：按key分组的赛程和球队表，只写了SaiChengLvAdapter用到的成员
 */
public class SaichengLv_Bean extends BaseBean<SaichengLv_Bean.DataBean> {

    public static class DataBean {

        /**
         * One group of schedule entries under an int key; value holds that group's entries.
         */
        public static class ScheduleBean {
            private int key;
            private List<ValueBean> value;

            public int getKey() {
                return key;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public static class ValueBean {
                /**
                 * The date is a long, so it holds a numeric value rather than text.
                 */
                private long date;
                /**
                 * Entries 2 and 3 hold the two team ids.
                 */
                private List<IdBean> id;

                public long getDate() {
                    return date;
                }

                /**
                 * Returns the whole list. Reading the team ids at entries 2 and 3 needs at least
                 * four entries; with three, get(3) throws IndexOutOfBoundsException.
                 */
                public List<IdBean> getId() {
                    return id;
                }

                public static class IdBean {
                    /**
                     * Reads 0 while unassigned.
                     */
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }
            }
        }

        /**
         * TeamBean declares no fields; only its nested ValueBeanXX carries a team name.
         */
        public static class TeamBean {

            public static class ValueBeanXX {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
