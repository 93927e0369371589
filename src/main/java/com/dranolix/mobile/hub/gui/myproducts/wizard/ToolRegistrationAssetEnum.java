/*
 * Lists the tool-registration wizard's assets, each with an asset id, a title property and a step
 * number. The step number is the position that GuiToolRegistrationWizard uses to find the matching
 * step fragment.
 */
package com.dranolix.mobile.hub.gui.myproducts.wizard;

import com.dranolix.mobile.hub.gui.common.WizardAssetEnum;

public enum ToolRegistrationAssetEnum implements WizardAssetEnum {

        ADD_NEW_TOOL("", 0, ""),
        MULTI_TOOL_REGISTRATION("", 1, ""),
        SUMMARY_REGISTRATION("", 2, ""),
        PLACE_REGISTRATION("", 3, ""),
        /**
         * Its step value 999 lies outside the positions 0 to 4 filled by the five steps that
         * GuiToolRegistrationWizard adds.
         */
        SMS_VALIDATION("", 999, ""),
        END_REGISTRATION("", 4, "");

        private final String assetId;
        private final String titleProperty;
        private final int step;

        ToolRegistrationAssetEnum(String assetId, int step, String titleProperty) {
            this.assetId = assetId;
            this.step = step;
            this.titleProperty = titleProperty;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getTitleProperty() {
            return titleProperty;
        }

        public int getStep() {
            return step;
        }
    }
