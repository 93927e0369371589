package com.dranolix.mobile.hub.gui.myproducts;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.wholesaler.Wholesaler;
import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.feature.FeatureStatus;
import com.dranolix.mobile.hub.gui.BackgroundAsyncTask;
import com.dranolix.mobile.hub.gui.LoadNotificationListener;
import com.dranolix.mobile.hub.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.hub.preference.ToolPreferenceEnum;
import com.dranolix.mobile.hub.preference.UserPreference;
import com.dranolix.mobile.hub.preference.UserPreferenceBoolean;
import com.dranolix.mobile.hub.service.feature.FeatureService;
import com.dranolix.mobile.hub.service.preferences.UserPreferencesService;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.tool.ToolService;
import com.dranolix.mobile.hub.service.wholesaler.WholesalerService;
import com.dranolix.mobile.hub.util.DateTimeUtil;
import com.dranolix.mobile.hub.util.ToolUtil;
import com.dranolix.mobile.hub.util.TranslationUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The class BackgroundLoadToolDetailTask retrieves the tool details.
 *
 */
public class BackgroundLoadToolDetailTask extends BackgroundAsyncTask<Void, Void, Void> {

    private static final String TAG = "BackgroundLoadToolDetailTask";

    private ToolModelView currentTool;
    private ToolModelView associatedTool;

    private List<ToolDataDetail> toolDataDetailList;

    private LoadToolDetailListener loadToolDetailListener;
    private LoadNotificationListener notificationListener;
    private BackgroundLoadToolNotificationTask backgroundLoadToolNotificationTask;

    private List<ToolModelView> toolList;
    
    private UserPreference hideActivatioPin;

    private UserPreferencesService userPreferencesService;

    public BackgroundLoadToolDetailTask(MainContext mainContext, LoadToolDetailListener loadToolDetailListener, LoadNotificationListener notificationListener) {
        super(mainContext);
        this.loadToolDetailListener = loadToolDetailListener;
        this.notificationListener = notificationListener;
    }

    @Override
    public Void doInBackground(Void... params) {

        String updatesExpirationDate = "-";
        boolean updatesExpired = false;
        String hwWarrantyExpirationDate = "-";
        boolean hwWarrantyExpired = false;

        try {
            userPreferencesService = getMainServices().getUserPreferencesService();
            ProfileToolService profileToolService = getMainServices().getProfileToolService();
            ToolService toolService = getMainServices().getToolService();
            WholesalerService wholesalerService = getMainServices().getWholesalerService();

            //Init Tool
            this.currentTool = profileToolService.getCurrentProfileTool();
            toolList = profileToolService.getToolModelsView(this.currentTool);
            if (toolList != null) {
                for (ToolModelView toolModelView : toolList) {
                	toolModelView.getTool().setAccessories(toolService.getToolAccesories(toolModelView));
                	Wholesaler w = wholesalerService.getWholesaler(toolModelView);
                	toolModelView.getTool().setWholesaler(w);
                }
            	if (toolList.size() > 1) {
                    this.currentTool = toolList.get(0);
                    this.associatedTool = profileToolService.getAssociatedToolModelView(this.currentTool);
            	}
            }
            
            List<ToolDataDetail> toolDataFeatureDetailList = new ArrayList<ToolDataDetail>();  
            SimpleDateFormat dateFormatNoDaysExt = new SimpleDateFormat( "dd/MM/yyyy" );

            FeatureService featureService = getMainServices().getFeatureService();

            try {
                //Get the tool software updates expiration data
                FeatureFilter featureFilter = new FeatureFilter();
                featureFilter.setFeatureGroupCode(FeatureGroupCode.NONE);
				featureFilter.setFeatureCode(FeatureCode.UPDATES);
				Feature updateFeature = featureService.getFeature(this.currentTool, featureFilter);
                FeatureStatus updateFeatureStatus = featureService.getFeatureStatus(this.currentTool, featureFilter);
                if (updateFeature != null) {
					if (updateFeature.getActive_to() != null) {
						updatesExpirationDate = DateTimeUtil.getDateFromServerResponseMonthExt(updateFeature.getActive_to());
						updatesExpired = !updateFeature.isActive();
					}
					ToolDataFeatureDetail updateFeatureDetail = new ToolDataFeatureDetail(MainContext.getInstance().getResources().getString(R.string.kct_feature_software_update_expiration), updatesExpirationDate, ToolDetailEnum.UPDATES, updateFeatureStatus);
					updateFeatureDetail.setToolDetailEnum(ToolDetailEnum.UPDATES);
					updateFeatureDetail.setAllert(updatesExpired);
					if (updatesExpired) {
						updateFeatureDetail.setAllertMessage(MainContext.getInstance().getResources().getString(R.string.kct_feature_expired));
					}
					if ((updateFeatureDetail.getValue() != null) && (!updateFeatureDetail.getValue().equals("-"))) {
						toolDataFeatureDetailList.add(updateFeatureDetail);
					}
                }

            } catch (KctException e1) {
                e1.printStackTrace();
            }

            try {
                //Get the tool last HW warranty data
                FeatureFilter featureFilter = new FeatureFilter();
                featureFilter.setFeatureGroupCode(FeatureGroupCode.NONE);
				featureFilter.setFeatureCode(FeatureCode.HW_WARRANTY);
				Feature warrantyFeature = featureService.getFeature(this.currentTool, featureFilter);
                FeatureStatus warrantyFeatureStatus = featureService.getFeatureStatus(this.currentTool, featureFilter);
                if (warrantyFeature != null) {
					if (warrantyFeature.getActive_to() != null) {
						hwWarrantyExpirationDate = DateTimeUtil.getDateFromServerResponseMonthExt(warrantyFeature.getActive_to());
						hwWarrantyExpired = !warrantyFeature.isActive();
					}
					ToolDataFeatureDetail hwWarrantyFeatureDetail = new ToolDataFeatureDetail(MainContext.getInstance().getResources().getString(R.string.kct_feature_hw_warranty_expiration), hwWarrantyExpirationDate, ToolDetailEnum.HW_WARRANTY, warrantyFeatureStatus);
					hwWarrantyFeatureDetail.setToolDetailEnum(ToolDetailEnum.HW_WARRANTY);
					hwWarrantyFeatureDetail.setAllert(hwWarrantyExpired);
					if (hwWarrantyExpired) {
						hwWarrantyFeatureDetail.setAllertMessage(MainContext.getInstance().getResources().getString(R.string.kct_feature_expired));
					}
					toolDataFeatureDetailList.add(hwWarrantyFeatureDetail);
				}
            } catch (KctException e1) {
                e1.printStackTrace();
            }
            
            try {
            	FeatureFilter kl4_0Filter = new FeatureFilter();
            	kl4_0Filter.setFeatureGroupCode(FeatureGroupCode.RNSTANDARD);
            	kl4_0Filter.setVisible(true);
            	kl4_0Filter.setFeatureCode(FeatureCode.KL4_0);
                
            	FeatureStatus industria4_0Status = featureService.getFeatureStatus(this.currentTool, kl4_0Filter);
                if ((industria4_0Status == null) || (industria4_0Status == FeatureStatus.NOTREADY)) {
                	industria4_0Status = featureService.getFeatureStatus(this.associatedTool, kl4_0Filter);
                }
                                		
				if ((industria4_0Status != null) && (industria4_0Status != FeatureStatus.NOTREADY)) {
					toolDataFeatureDetailList.add(new ToolDataFeatureDetail(MainContext.getInstance().getResources().getString(R.string.kct_feature_kl4_0), TranslationUtil.getStringByMessageId(industria4_0Status.getProperty()), ToolDetailEnum.INDUSTRIA_4_0, industria4_0Status));
				}
			} catch (KctException e) {
				e.printStackTrace();
			}
           
            this.toolDataDetailList = ToolUtil.getToolDetails(this.currentTool, this.associatedTool, toolDataFeatureDetailList);
            Wholesaler w = null;
            String tool_model = null;
        	for (ToolModelView toolModelView : toolList) {
                w = toolModelView.getTool().hasWholesaler() ? toolModelView.getTool().getWholesaler() : null;
                if (w != null) {
                	tool_model = ToolModelCode.removeToolModelTag(toolModelView.getToolModel().getCode());
                	break;
                }
        	}
            if ((w != null) && w.isUserVisible()) {     
            	UtilUrl urlData = getMainServices().getUtilUrlsService().getEcommerceUrl(w.getCode(), w.getState(), "en", tool_model);
                if (urlData != null) {
                	ToolDataDetail toolDataDetail = new ToolDataDetail("E-commerce", "E-commerce", ToolDetailEnum.DISTRIBUTOR_ECOMMERCE);
                	toolDataDetail.setUrl(urlData.getUrl());
                	toolDataDetailList.add(toolDataDetail);
                }
            }
            
            hideActivatioPin = userPreferencesService.getToolPreference(currentTool, ToolPreferenceEnum.HIDE_ACTIVATION_PIN);
        } catch (KctException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void onPostExecute(Void result) {
        closeWaiting();
        if (loadToolDetailListener != null) {
            loadToolDetailListener.updateToolDetail(currentTool, associatedTool, toolList, toolDataDetailList);
        }
        backgroundLoadToolNotificationTask = new BackgroundLoadToolNotificationTask(getMainContext(),notificationListener);
        backgroundLoadToolNotificationTask.execute(toolList);
        
        boolean toolActivationPinHidden = (hideActivatioPin != null ? ((UserPreferenceBoolean)hideActivatioPin).getValue() : false);
        if (!toolActivationPinHidden) {
	        if (toolList != null) {
				for (ToolModelView to : toolList) {
		            if (to.getTool().isConsole() && to.getTool().hasActivationPin()) {
		            	// 80 is the gravity passed to the dialog (bottom)
		            	boolean dontRespond = CustomMessageDialog.showUserRememberNoticeDialog(MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("tool_activation_pin"), "\n\n<br><br><h1 style=\"font-size:22px; text-align:center;\"><font size=22dp color=#FFFFFF> " + to.getTool().getActivation_pin() + "</font></h1>" + TranslationUtil.getStringByMessageId("tool_activation_pin_instruction") + ".", 80);
		            	if (dontRespond) {
		            		UserPreferenceBoolean userPreferenceBoolean = new UserPreferenceBoolean(ToolPreferenceEnum.HIDE_ACTIVATION_PIN);
		            		userPreferenceBoolean.setValue(true);  
		            		userPreferencesService.saveToolPreference(currentTool, userPreferenceBoolean);
		            	}
		            }
		        }
	        }
        }
        
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        try {
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


}
