/*
 * Maps each KindOfTab to a tab fragment of the matching comparative type through static methods
 * that work on a private instance.
 */
package com.dranolix.mobile.hub.gui.key.comparative;

import com.dranolix.mobile.hub.gui.common.FragmentTabCommon;

public class ComparativeTabMenuFactory {

    private static ComparativeTabMenuFactory instance;

    private KeyComparativeSearchFragment comparativeSearchFragment;

    private KeyComparativePurchasedFragment comparativePurchasedFragment;

    private KeyComparativeBookMarksFragment comparativeBookMarksFragment;

    private ComparativeTabMenuFactory() {}

    private static ComparativeTabMenuFactory getInstance() {
        // A new factory is assigned on every call, so its fragment fields start null each time. As
        // a result, create returns a newly built fragment on each call and fragmentsExist returns
        // false.
        return instance = new ComparativeTabMenuFactory();
    }

    public static FragmentTabCommon create(KindOfTab kindOfPlans) {
        return getInstance().createIfNotExist(kindOfPlans);
    }

    public static boolean fragmentsExist(){
        return getInstance().checkExist();
    }

    /**
     * The three known kinds each get their own fragment class. Any other kind gives null, which
     * ComparativeTabFragment skips.
     */
    private FragmentTabCommon createIfNotExist(KindOfTab kindOfPlans){
        switch (kindOfPlans){
            case COMPARATIVE_SEARCH:
                if (this.comparativeSearchFragment == null){
                    this.comparativeSearchFragment = KeyComparativeSearchFragment.newInstance();
                }
                return this.comparativeSearchFragment;

            case COMPARATIVE_PURCHASED:
                if (this.comparativePurchasedFragment == null){
                    this.comparativePurchasedFragment = KeyComparativePurchasedFragment.newInstance();
                }
                return this.comparativePurchasedFragment;

            case COMPARATIVE_BOOKMARKS:
                if (this.comparativeBookMarksFragment == null){
                    this.comparativeBookMarksFragment = KeyComparativeBookMarksFragment.newInstance();
                }
                return this.comparativeBookMarksFragment;

                default:
                return null;
        }
    }

    private boolean checkExist(){
        return  this.comparativeSearchFragment != null;
    }

}
