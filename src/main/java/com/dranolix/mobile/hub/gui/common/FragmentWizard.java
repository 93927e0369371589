/*
 * One step fragment of a wizard. It holds the WizardAssetEnum that names the step and a cancel
 * listener for the wizard host to read. update does nothing here, so steps that need a refresh
 * must override it. The no-argument constructor leaves both fields null until their setters run.
 */
package com.dranolix.mobile.hub.gui.common;

public abstract class FragmentWizard extends FragmentCommon {
    private WizardAssetEnum wizardAssetEnum;

    private OnCancelPressedListener onCancelPressedListener;

    public FragmentWizard() {
    }

    public FragmentWizard(WizardAssetEnum wizardAssetEnum, String name, boolean needsLogo, boolean needsOnBackStack, String assetDescription,
                          OnCancelPressedListener onCancelPressedListener) {
        super(name, needsLogo, needsOnBackStack);
        this.wizardAssetEnum = wizardAssetEnum;
        this.onCancelPressedListener = onCancelPressedListener;
    }

    public OnCancelPressedListener getOnCancelPressedListener() {
        return onCancelPressedListener;
    }

    public WizardAssetEnum getWizardAssetEnum() {
        return wizardAssetEnum;
    }

    public void setOnCancelPressedListener(OnCancelPressedListener onCancelPressedListener) {
        this.onCancelPressedListener = onCancelPressedListener;
    }

    /**
     * Renames the fragment to the enum's asset id. The asset id fixed at construction, which
     * analytics and current-asset tracking use, stays as it was.
     */
    public void setWizardAssetEnum(WizardAssetEnum wizardAssetEnum) {
        this.wizardAssetEnum = wizardAssetEnum;
        setName(wizardAssetEnum.getAssetId());
    }

    @Override
    public void update() {
    }
}
