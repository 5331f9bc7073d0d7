package com.telrivo.app.bean;

import com.telrivo.app.bean.action.DailyPrizeVos;
import com.telrivo.app.bean.action.PrizeModels;

import java.util.List;

/**
 * Groups the prize lists of six activity categories and can flatten them into one list of prize
 * models. addData walks the categories in a fixed order (daily login, hot increment, cat, dog,
 * other pets, win streak) and hands each to addDataToList. That method appends every entry's prize
 * models to the caller's list. Any category or entry that is null or empty adds nothing.
 */
public class AllActionPrizeBean {


    /**
     * 每日登录
     */
    private List<DailyPrizeVos> dailyPrizeVos;
    /**
     * 人气飙升增长榜（人气飙升榜）
     */
    private List<DailyPrizeVos> hotIncrementPrizeVos;
    /**
     * 猫咪（萌宠要宠幸）
     */
    private List<DailyPrizeVos> petCatPrizeVos;
    /**
     * 狗狗（舔狗必备榜）
     */
    private List<DailyPrizeVos> petDogPrizeVos;
    /**
     * 其他排行（萌宠要宠幸、舔狗必备榜）
     */
    private List<DailyPrizeVos> petElsePrizeVos;
    /**
     * 连胜猜中（连胜播报）
     */
    private List<DailyPrizeVos> winStreakPrizeVos;

    public List<DailyPrizeVos> getDailyPrizeVos() {
        return dailyPrizeVos;
    }

    public void setDailyPrizeVos(List<DailyPrizeVos> dailyPrizeVos) {
        this.dailyPrizeVos = dailyPrizeVos;
    }

    public List<DailyPrizeVos> getHotIncrementPrizeVos() {
        return hotIncrementPrizeVos;
    }

    public void setHotIncrementPrizeVos(List<DailyPrizeVos> hotIncrementPrizeVos) {
        this.hotIncrementPrizeVos = hotIncrementPrizeVos;
    }

    public List<DailyPrizeVos> getPetCatPrizeVos() {
        return petCatPrizeVos;
    }

    public void setPetCatPrizeVos(List<DailyPrizeVos> petCatPrizeVos) {
        this.petCatPrizeVos = petCatPrizeVos;
    }

    public List<DailyPrizeVos> getPetDogPrizeVos() {
        return petDogPrizeVos;
    }

    public void setPetDogPrizeVos(List<DailyPrizeVos> petDogPrizeVos) {
        this.petDogPrizeVos = petDogPrizeVos;
    }

    public List<DailyPrizeVos> getPetElsePrizeVos() {
        return petElsePrizeVos;
    }

    public void setPetElsePrizeVos(List<DailyPrizeVos> petElsePrizeVos) {
        this.petElsePrizeVos = petElsePrizeVos;
    }

    public List<DailyPrizeVos> getWinStreakPrizeVos() {
        return winStreakPrizeVos;
    }

    public void setWinStreakPrizeVos(List<DailyPrizeVos> winStreakPrizeVos) {
        this.winStreakPrizeVos = winStreakPrizeVos;
    }


    /**
     * Appends to the given list without clearing it, so a second call adds the same models again.
     * For example, if dailyPrizeVos has two entries with 1 and 2 models and every other category
     * is null, the list grows by 3, with the daily models first.
     */
    public void addData(List<PrizeModels> prizeModels) {
        addDataToList(dailyPrizeVos, prizeModels);
        addDataToList(hotIncrementPrizeVos, prizeModels);
        addDataToList(petCatPrizeVos, prizeModels);
        addDataToList(petDogPrizeVos, prizeModels);
        addDataToList(petElsePrizeVos, prizeModels);
        addDataToList(winStreakPrizeVos, prizeModels);

    }

    public void addDataToList(List<DailyPrizeVos> list, List<PrizeModels> prizeModels) {
        // A null or empty category is skipped. The target list is only touched when at least one
        // entry has models, so a null prizeModels only fails in that case.
        if (list != null && !list.isEmpty()) {
            for (DailyPrizeVos vos : list) {
                if (vos.getPrizeModels() != null && !vos.getPrizeModels().isEmpty()) {
                    prizeModels.addAll(vos.getPrizeModels());
                }
            }
        }
    }
}
