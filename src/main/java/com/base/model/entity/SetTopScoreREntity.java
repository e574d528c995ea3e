/*
 * Holds two Bean values, province and nationwide, each with an area level, an integral count and a
 * name, readable only through getters.
 */
package com.base.model.entity;

public class SetTopScoreREntity {
    public Bean province;

    public Bean nationwide;

    public static class Bean {
        private String area_level;
        private int integral;
        private String name;

        public String getArea_level() {
            return area_level;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }
    }
}
