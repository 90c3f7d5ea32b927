/*
 * Holds exchange trading figures for one match, split into a totals group and a deals group, each
 * with the same three outcome slots: home, flat and away. TotalDataBean wraps three
 * TotalBetfairBean quote records and DealDataBean wraps three DealBetfairBean deal records; the
 * outer bean only links the two groups. Every figure is kept as a String, so parsing to numbers,
 * and handling a missing value, is left to whoever reads it. Nothing here checks or derives
 * values; each getter returns exactly what was last set, or null if that slot was never filled.
 */
package com.norrilin.nnleraylib.bean.match;

import com.norrilin.nnleraylib.bean.BaseBean;

/**
 * 即时数据- 交易所 实体bean
 */

public class LiveMatchBetfairBean extends BaseBean<LiveMatchBetfairBean> {

    /**
     * totalData : {}
     * dealData : {}
     */

    private TotalDataBean totalData;
    /**
     * Either group may be null if never set, so readers should check it before reading its home,
     * flat or away slot.
     */
    private DealDataBean dealData;

    public TotalDataBean getTotalData() {
        return totalData;
    }

    public void setTotalData(TotalDataBean totalData) {
        this.totalData = totalData;
    }

    public DealDataBean getDealData() {
        return dealData;
    }

    public void setDealData(DealDataBean dealData) {
        this.dealData = dealData;
    }

    /**
     * Groups the quote records by outcome; all three fields share one type, so code that reads one
     * outcome's quote reads the other two the same way.
     */
    public static class TotalDataBean {

        /**
         * homeBetfair : {}
         * flatBetfair : {}
         * awayBetfair : {}
         */

        private TotalBetfairBean homeBetfair;
        private TotalBetfairBean flatBetfair;
        private TotalBetfairBean awayBetfair;

        public TotalBetfairBean getHomeBetfair() {
            return homeBetfair;
        }

        public void setHomeBetfair(TotalBetfairBean homeBetfair) {
            this.homeBetfair = homeBetfair;
        }

        public TotalBetfairBean getFlatBetfair() {
            return flatBetfair;
        }

        public void setFlatBetfair(TotalBetfairBean flatBetfair) {
            this.flatBetfair = flatBetfair;
        }

        public TotalBetfairBean getAwayBetfair() {
            return awayBetfair;
        }

        public void setAwayBetfair(TotalBetfairBean awayBetfair) {
            this.awayBetfair = awayBetfair;
        }

        /**
         * One outcome's quote: the odds plus a buy side and a sell side, each given as a price and
         * a quantity. The sample values in the field list below are 0, but the fields themselves
         * start as null.
         */
        public static class TotalBetfairBean {
            /**
             * odds : 0
             * buyPrice : 0
             * buyNum : 0
             * sellerPrice : 0
             * sellerNum : 0
             */

            private String odds;
            /**
             * Prices and counts travel as text; a value such as "1.85" must be parsed by the
             * caller, and a null or blank value will throw if passed straight to a number parser.
             */
            private String buyPrice;
            private String buyNum;
            private String sellerPrice;
            private String sellerNum;

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(String buyPrice) {
                this.buyPrice = buyPrice;
            }

            public String getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(String buyNum) {
                this.buyNum = buyNum;
            }

            public String getSellerPrice() {
                return sellerPrice;
            }

            public void setSellerPrice(String sellerPrice) {
                this.sellerPrice = sellerPrice;
            }

            public String getSellerNum() {
                return sellerNum;
            }

            public void setSellerNum(String sellerNum) {
                this.sellerNum = sellerNum;
            }
        }
    }

    /**
     * Deal-side counterpart of TotalDataBean with the same home, flat and away layout, but each
     * slot holds a DealBetfairBean of deal figures instead of quotes.
     */
    public static class DealDataBean {

        /**
         * homeBetfair : {}
         * flatBetfair : {}
         * awayBetfair : {}
         */

        private DealBetfairBean homeBetfair;
        private DealBetfairBean flatBetfair;
        private DealBetfairBean awayBetfair;

        public DealBetfairBean getHomeBetfair() {
            return homeBetfair;
        }

        public void setHomeBetfair(DealBetfairBean homeBetfair) {
            this.homeBetfair = homeBetfair;
        }

        public DealBetfairBean getFlatBetfair() {
            return flatBetfair;
        }

        public void setFlatBetfair(DealBetfairBean flatBetfair) {
            this.flatBetfair = flatBetfair;
        }

        public DealBetfairBean getAwayBetfair() {
            return awayBetfair;
        }

        public void setAwayBetfair(DealBetfairBean awayBetfair) {
            this.awayBetfair = awayBetfair;
        }

        /**
         * One outcome's deal figures: price, count, probability and profit or loss, plus three
         * index values, all as unparsed strings.
         */
        public static class DealBetfairBean {
            /**
             * dealPrice : 0
             * dealNum : 0
             * dealProbability : 0
             * dealProfitLoss : 0
             * profitLossIndex : 0
             * hotColdIndex : 0
             * marketIndex : 0
             */

            private String dealPrice;
            private String dealNum;
            private String dealProbability;
            private String dealProfitLoss;
            private String profitLossIndex;
            private String hotColdIndex;
            private String marketIndex;

            public String getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(String dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getDealNum() {
                return dealNum;
            }

            public void setDealNum(String dealNum) {
                this.dealNum = dealNum;
            }

            public String getDealProbability() {
                return dealProbability;
            }

            public void setDealProbability(String dealProbability) {
                this.dealProbability = dealProbability;
            }

            public String getDealProfitLoss() {
                return dealProfitLoss;
            }

            public void setDealProfitLoss(String dealProfitLoss) {
                this.dealProfitLoss = dealProfitLoss;
            }

            public String getProfitLossIndex() {
                return profitLossIndex;
            }

            public void setProfitLossIndex(String profitLossIndex) {
                this.profitLossIndex = profitLossIndex;
            }

            public String getHotColdIndex() {
                return hotColdIndex;
            }

            public void setHotColdIndex(String hotColdIndex) {
                this.hotColdIndex = hotColdIndex;
            }

            public String getMarketIndex() {
                return marketIndex;
            }

            /**
             * Like every setter here it stores the value as given, with no trimming or format
             * check, so a malformed value only shows up when a reader parses it.
             */
            public void setMarketIndex(String marketIndex) {
                this.marketIndex = marketIndex;
            }
        }
    }
}
