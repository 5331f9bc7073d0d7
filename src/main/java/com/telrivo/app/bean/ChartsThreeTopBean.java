/*
 * Data holder for a three-place ranking: the entries for places one to three, a separate current
 * entry, and a prize detail for each of the three places. It has only getters and setters and no
 * logic.
 */
package com.telrivo.app.bean;

/**
 * 三成绩bean
 */
public class ChartsThreeTopBean {

    private ConcreteTopBean oneTop;
    private ConcreteTopBean twoTop;
    private ConcreteTopBean threeTop;
    /**
     * Held apart from the three places, so it can be set whether or not it matches one of them.
     */
    private ConcreteTopBean currentTop;

    /**
     * Each prize field lines up by its name with the entry field of the same place, for example
     * onePrize with oneTop.
     */
    private PrizeDetailBean onePrize;
    private PrizeDetailBean twoPrize;
    private PrizeDetailBean threePrize;


    public ConcreteTopBean getOneTop() {
        return oneTop;
    }

    public void setOneTop(ConcreteTopBean oneTop) {
        this.oneTop = oneTop;
    }

    public ConcreteTopBean getTwoTop() {
        return twoTop;
    }

    public void setTwoTop(ConcreteTopBean twoTop) {
        this.twoTop = twoTop;
    }

    public ConcreteTopBean getThreeTop() {
        return threeTop;
    }

    public void setThreeTop(ConcreteTopBean threeTop) {
        this.threeTop = threeTop;
    }

    public ConcreteTopBean getCurrentTop() {
        return currentTop;
    }

    public void setCurrentTop(ConcreteTopBean currentTop) {
        this.currentTop = currentTop;
    }

    public PrizeDetailBean getOnePrize() {
        return onePrize;
    }

    public void setOnePrize(PrizeDetailBean onePrize) {
        this.onePrize = onePrize;
    }

    public PrizeDetailBean getTwoPrize() {
        return twoPrize;
    }

    public void setTwoPrize(PrizeDetailBean twoPrize) {
        this.twoPrize = twoPrize;
    }

    public PrizeDetailBean getThreePrize() {
        return threePrize;
    }

    public void setThreePrize(PrizeDetailBean threePrize) {
        this.threePrize = threePrize;
    }
}
