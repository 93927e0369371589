/*
 * Builds and holds the app's backend services and hands them to callers through getters. init must
 * run first: it fixes the service type, loads parameters, and builds one KctConnector with a
 * user-agent interceptor and a language-aware header provider. It then creates each service
 * through its factory, many of them sharing that connector. Until init finishes, every service
 * getter returns null and initialized stays false. A user-service listener ties sign-out to
 * invalidateUserData, which clears caches across many services, while deleteAllUserData removes
 * persisted data from a smaller set.
 */
package com.dranolix.mobile.hub.service;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.header.HeaderBaseProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.header.KctCommonHeaderBean;
import com.dranolix.mobile.hub.context.KeylineHubRelease;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.kct.KctApiAdaptor;
import com.dranolix.mobile.hub.kct.KctLogDefault;
import com.dranolix.mobile.hub.log.LogableBase;
import com.dranolix.mobile.hub.params.handler.AppParamHandler;
import com.dranolix.mobile.hub.params.handler.ChangeParamHandler;
import com.dranolix.mobile.hub.request.RequestHeader;
import com.dranolix.mobile.hub.request.RequestHeaderBuilder;
import com.dranolix.mobile.hub.service.advertising.AdvertisingService;
import com.dranolix.mobile.hub.service.advertising.impl.AdvertisingServiceFactory;
import com.dranolix.mobile.hub.service.chat.ChatService;
import com.dranolix.mobile.hub.service.chat.impl.ChatServiceFactory;
import com.dranolix.mobile.hub.service.events.EventsService;
import com.dranolix.mobile.hub.service.events.impl.EventsServiceFactory;
import com.dranolix.mobile.hub.service.feature.FeatureService;
import com.dranolix.mobile.hub.service.feature.impl.FeatureServiceFactory;
import com.dranolix.mobile.hub.service.key.comparative.KeyComparativeService;
import com.dranolix.mobile.hub.service.key.comparative.impl.KeyComparativeServiceFactory;
import com.dranolix.mobile.hub.service.localization.LocalizationService;
import com.dranolix.mobile.hub.service.localization.impl.LocalizationServiceFactory;
import com.dranolix.mobile.hub.service.logreport.LogReportService;
import com.dranolix.mobile.hub.service.logreport.impl.LogReportServiceFactory;
import com.dranolix.mobile.hub.service.market.MarketService;
import com.dranolix.mobile.hub.service.market.impl.MarketServiceFactory;
import com.dranolix.mobile.hub.service.news.NewsService;
import com.dranolix.mobile.hub.service.news.impl.NewsServiceFactory;
import com.dranolix.mobile.hub.service.notification.NotificationService;
import com.dranolix.mobile.hub.service.notification.impl.NotificationServiceFactory;
import com.dranolix.mobile.hub.service.param.ParamService;
import com.dranolix.mobile.hub.service.param.impl.ParamBaseService;
import com.dranolix.mobile.hub.service.preferences.UserPreferencesService;
import com.dranolix.mobile.hub.service.preferences.impl.UserPreferencesServiceFactory;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;
import com.dranolix.mobile.hub.service.profiletool.impl.ProfileToolServiceFactory;
import com.dranolix.mobile.hub.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.hub.service.registration.impl.VerifyRegistrationServiceFactory;
import com.dranolix.mobile.hub.service.request.UserRequestService;
import com.dranolix.mobile.hub.service.request.impl.UserRequestServiceFactory;
import com.dranolix.mobile.hub.service.resources.online.OnlineResourcesService;
import com.dranolix.mobile.hub.service.resources.online.impl.OnlineResourcesServiceFactory;
import com.dranolix.mobile.hub.service.statistics.StatisticsService;
import com.dranolix.mobile.hub.service.statistics.impl.StatisticsServiceFactory;
import com.dranolix.mobile.hub.service.support.SupportService;
import com.dranolix.mobile.hub.service.support.impl.SupportServiceFactory;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.ticket.impl.TicketBusinessService;
import com.dranolix.mobile.hub.service.tool.ToolService;
import com.dranolix.mobile.hub.service.tool.impl.ToolServiceFactory;
import com.dranolix.mobile.hub.service.toolmodel.ToolModelService;
import com.dranolix.mobile.hub.service.toolmodel.impl.ToolModelServiceFactory;
import com.dranolix.mobile.hub.service.user.UserService;
import com.dranolix.mobile.hub.service.user.UserServiceListener;
import com.dranolix.mobile.hub.service.user.impl.UserServiceFactory;
import com.dranolix.mobile.hub.service.user.profile.UserProfileService;
import com.dranolix.mobile.hub.service.user.profile.impl.UserProfileServiceFactory;
import com.dranolix.mobile.hub.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.hub.service.utilurls.impl.UtilUrlsServiceFactory;
import com.dranolix.mobile.hub.service.video.VideoService;
import com.dranolix.mobile.hub.service.video.impl.VideoServiceFactory;
import com.dranolix.mobile.hub.service.wholesaler.WholesalerService;
import com.dranolix.mobile.hub.service.wholesaler.impl.WholesalerServiceFactory;
import com.dranolix.mobile.hub.support.ticket.context.TicketContext;
import com.dranolix.mobile.hub.support.ticket.context.impl.TicketContextReal;

import java.util.ArrayList;

public class MainServices extends LogableBase {

	private static final String	TAG			= "MainServices";

	/**
	 * Each service field is null until init assigns it; a later init call replaces all of them
	 * with new instances.
	 */
	private ParamService param;
    private UserPreferencesService userPreferences;
    private UserService user;
    private UserProfileService userProfile;
	private ProfileToolService profileTool;
	private ToolModelService toolModel;
	private ToolService tool;
	private NotificationService notification;
	private FeatureService feature;
	private MarketService market;
	private ChatService chat;
	private VerifyRegistrationService verifyRegistration;
	private TicketService ticket;
	private NewsService news;
	private EventsService events;
	private OnlineResourcesService onlineResources;
	private LocalizationService localization;
	private StatisticsService statistics;
	private UserRequestService userRequest;
	private LogReportService logReport;
	private WholesalerService wholesaler;
	private UtilUrlsService utilUrls;
	private SupportService support;
	private AdvertisingService advertising;
	private VideoService video;
	private KeyComparativeService keyComparative;
	
	/**
	 * Set in init and passed to every factory that takes a type, and into both the agent string
	 * and the request headers.
	 */
	private ServiceType serviceType;
	/**
	 * Services receive this boolean by value when they are created, so a later setDebug does not
	 * reach services that already exist.
	 */
	private boolean isDebug	= false;
	/**
	 * Set only as init's last step, so it stays false if any factory throws part way through.
	 */
	private boolean initialized	= false;
    /**
     * Passed to the connector and to the ticket context; nothing in this class changes it from
     * true.
     */
    private boolean cached 		= true;

    /**
     * Builds the connector's agent string, for example "Hub_2.3 <release type> REAL (Android
     * 13;brand;model;device)". Name and version are joined by an underscore here but by a space in
     * the header app name.
     */
    private String getAgent(MainContext mainContext, ServiceType serviceType) {
		StringBuilder userAgent = new StringBuilder();
		userAgent.append(mainContext.getAppName() + "_" + mainContext.getAppVersion());
		userAgent.append(" ");
		userAgent.append(KeylineHubRelease.getType().toString());
		userAgent.append(" ");
		userAgent.append(serviceType.toString());
		userAgent.append(" ");
		userAgent.append("(Android ");
		userAgent.append(android.os.Build.VERSION.RELEASE + ";");
		userAgent.append(android.os.Build.BRAND + ";");
		userAgent.append(android.os.Build.MODEL + ";");
		userAgent.append(android.os.Build.DEVICE + ")");
		String agent = userAgent.toString();
		return agent;
	}

	/**
	 * The anonymous provider captures mainContext and serviceType, so each header it builds reads
	 * the context's current language at that moment.
	 */
	private HeaderProvider getHeaderProvider(final MainContext mainContext, final ServiceType serviceType) {
		return new HeaderBaseProvider() {

			@Override
			public KctCommonHeaderBean createKdtHeaderSpecific() {
				// Builds a full header: the OS name, the Android release, and an app name of name,
				// version, release type and service type separated by spaces, e.g. "Hub 2.3
				// <release type> REAL".
				KctCommonHeaderBean header = new KctCommonHeaderBean();
				header.setClientOs("Android");
				header.setClientVersion(android.os.Build.VERSION.RELEASE);
				header.setClientAppName(mainContext.getAppName() + " " + mainContext.getAppVersion() + " " + KeylineHubRelease.getType().toString()  + " " + serviceType.toString());
				// Language is set only when a language context exists; without one, this step adds
				// no language to the header.
				if(mainContext.getLanguageContext() != null)
				    header.setLang(mainContext.getLanguageContext().getCurrentLanguageId());
				return header;
			}

			@Override
			public KctCommonHeaderBean updateKdtHeaderSpecific(KctCommonHeaderBean header) {
				// Refreshes only the language on an existing header, so a language switch after
				// creation shows up on the next update while the other fields keep their first
				// values.
				if(mainContext.getLanguageContext() != null)
                    header.setLang(mainContext.getLanguageContext().getCurrentLanguageId());
				return header;
			}
		};
	}

	/**
	 * Deletes persisted data from six services: user, preferences, params, notifications, tickets
	 * and key comparative. It does not invalidate other services' caches. It needs init to have
	 * run, because the getters return null before that.
	 */
	public void deleteAllUserData() {
	    logDebug(TAG, "Delete all User data...");
		getUserService().deleteSavedData();
		getUserPreferencesService().deleteSavedData();
		getParamService().deleteSavedData();
		getNotificationService().deleteSavedData();
		getTicketService().deleteSavedData();
		getKeyComparativeService().deleteSavedData();
		logDebug(TAG, "User data deleted");
	}
	
	/**
	 * All service getters below return null until init has assigned their fields.
	 */
	public AdvertisingService getAdvertisingService() {
		return advertising;
	}

	public ChatService getChatService() {
		return chat;
	}

	public EventsService getEventsService() {
		return events;
	}

	public FeatureService getFeatureService() {
		return feature;
	}

	public KeyComparativeService getKeyComparativeService() {
		return keyComparative;
	}

	public LocalizationService getLocalizationService() {
		return localization;
	}

	public LogReportService getLogReportService() {
		return logReport;
	}

	public MarketService getMarketService() {
		return market;
	}

	public NewsService getNewsService() {
		return news;
	}

	public NotificationService getNotificationService() {
		return notification;
	}

	public OnlineResourcesService getOnlineResourcesService() {
		return onlineResources;
	}

	public ParamService getParamService() {
		return param;
	}

	public ProfileToolService getProfileToolService() {
		return profileTool;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public StatisticsService getStatisticsService() {
		return statistics;
	}

	public SupportService getSupportService() {
		return support;
	}

	public TicketService getTicketService() {
		return ticket;
	}

	public ToolModelService getToolModelService() {
		return toolModel;
	}

	public ToolService getToolService() {
		return tool;
	}

	public UserPreferencesService getUserPreferencesService() {
		return userPreferences;
	}

	public UserProfileService getUserProfileService() {
		return userProfile;
	}

	public UserRequestService getUserRequestService() {
		return userRequest;
	}


	public UserService getUserService() {
		return user;
	}

	public UtilUrlsService getUtilUrlsService() {
		return utilUrls;
	}

	public VerifyRegistrationService getVerifyRegistrationService() {
		return verifyRegistration;
	}

	public VideoService getVideoService() {
		return video;
	}

	public WholesalerService getWholesalerService() {
		return wholesaler;
	}

	/**
	 * Must run before any getter is used. Order matters wherever one service is handed another:
	 * user is built before userProfile, and utilUrls before video.
	 */
	public void init(MainContext mainContext, boolean isDebug) {
		// Set first, so that isDebugMode() returns the new flag for every factory call below.
		setDebug(isDebug);
		logDebug(TAG, "Initializing...");
		logDebug(TAG, "ServiceType code: " + ServiceType.REAL.getCode());
	    // REAL's code is "REAL", which getServiceType matches to REAL, so serviceType is always
	    // REAL here.
	    serviceType = ServiceType.getServiceType(ServiceType.REAL.getCode());
		logDebug(TAG, "ServiceType: " + serviceType.name());

        logDebug(TAG, "Initialize ParamService...");
        // Parameters are set up before the connector and every other service; the handler list is
        // attached before loadParameters is called.
        ArrayList<ChangeParamHandler> paramHandlers = new ArrayList<>();
        paramHandlers.add(new AppParamHandler(mainContext));
        param = new ParamBaseService(mainContext, isDebug);
        param.setChangeParamHandler(paramHandlers);
        param.loadParameters();
		
		logDebug(TAG, "Initialize KCT Connector version: 1.01.0...");
		// One connector serves every service that takes it, and its agent string and headers carry
		// the service type fixed above.
		KctAgentInterceptor interceptor = KctAgentInterceptor.build(getAgent(mainContext, serviceType));
		HeaderProvider headerProvider		= getHeaderProvider(mainContext, serviceType);
		// The cached flag, true here, is passed through to the connector.
		KctConnector connector = new KctConnector(KctApiAdaptor.getKctApi(serviceType), new KctLogDefault(isDebugMode()), interceptor, headerProvider, cached);

		logDebug(TAG, "Initialize UserService...");
		user = UserServiceFactory.create(serviceType, mainContext, connector, isDebugMode());
		// On sign-out the listener clears caches across services through invalidateUserData;
		// sign-in does nothing here.
		user.setUserServiceListener(new UserServiceListener() {
			
			@Override
			public void signout() {
				invalidateUserData();
			}
			
			@Override
			public void signin() {
			}
		});

        logDebug(TAG, "Initialize UserProfileService...");
        userProfile = UserProfileServiceFactory.create(serviceType, mainContext, connector, isDebugMode());
        // userProfile receives the user service that was just built, so user must be created
        // before it.
        userProfile.setUserService(user);

		logDebug(TAG, "Initialize ProfileToolService...");
		profileTool	= ProfileToolServiceFactory.create(serviceType, mainContext, connector, isDebugMode());
		
		logDebug(TAG, "Initialize ToolModelService...");
		toolModel = ToolModelServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		logDebug(TAG, "Initialize ToolService...");
		tool = ToolServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		logDebug(TAG, "Initialize FeatureService...");
		// Passes the isDebug parameter instead of isDebugMode(); both hold the same value because
		// setDebug ran at the start.
		feature	= FeatureServiceFactory.create(serviceType, mainContext, connector, isDebug);

        logDebug(TAG, "Initialize MarketService...");
        market = MarketServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		logDebug(TAG, "Initialize ChatService...");
		chat = ChatServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		logDebug(TAG, "Initialize VerificationService...");
		// From here on, several services take no connector.
		verifyRegistration = VerifyRegistrationServiceFactory.create(serviceType, mainContext, isDebugMode());

		logDebug(TAG, "Initialize TicketService...");
        // The ticket service is built directly, without a factory or serviceType, and its context
        // gets the same cached flag as the connector.
        TicketContext ticketContext = new TicketContextReal();
        ticketContext.setCached(cached);
		ticket = new TicketBusinessService(mainContext, ticketContext, isDebugMode());

		logDebug(TAG, "Initialize NewsService...");
		news = NewsServiceFactory.create(serviceType, mainContext, isDebugMode());

		logDebug(TAG, "Initialize EventService...");
		events = EventsServiceFactory.create(serviceType, mainContext, isDebugMode());

		logDebug(TAG, "Initialize LocalizationService...");
		// The localization, online resources and notification factories take no service type.
		localization = LocalizationServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize OnlineService...");
        onlineResources = OnlineResourcesServiceFactory.create(mainContext, isDebugMode());

		logDebug(TAG, "Initialize NotificationService...");
		notification = NotificationServiceFactory.create(mainContext, isDebugMode());

		logDebug(TAG, "Initialize StatisticService...");
		statistics = StatisticsServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		logDebug(TAG, "Initialize UserPreferencesService...");
		userPreferences = UserPreferencesServiceFactory.create(serviceType, mainContext, isDebugMode());

        logDebug(TAG, "Initialize LogReportService...");
        logReport = LogReportServiceFactory.create(serviceType, mainContext, isDebugMode());

        logDebug(TAG, "Initialize WholesalerService...");
        wholesaler = WholesalerServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

        logDebug(TAG, "Initialize UtilUrlsService...");
        utilUrls = UtilUrlsServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

        logDebug(TAG, "Initialize SupportService...");
        support = SupportServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

        logDebug(TAG, "Initialize UserRequestService...");
        // User requests use a header of their own, built from serviceType and mainContext, instead
        // of the shared connector.
        RequestHeader requestHeader = RequestHeaderBuilder.build(serviceType, mainContext);
        userRequest	= UserRequestServiceFactory.create(serviceType, mainContext, requestHeader, isDebugMode());

        logDebug(TAG, "Initialize AdvertisingService...");
        advertising = AdvertisingServiceFactory.create(serviceType, mainContext, isDebugMode());

        logDebug(TAG, "Initialize VideoService...");
        // Video receives utilUrls, so utilUrls must be created before it.
        video = VideoServiceFactory.create(serviceType, mainContext, utilUrls, isDebugMode());

        logDebug(TAG, "Initialize KeyComparativeService...");
        keyComparative = KeyComparativeServiceFactory.create(serviceType, mainContext, connector, isDebugMode());

		// Reached only when every step above has completed without throwing.
		initialized = true;
		logDebug(TAG, "Initialized");
	}

	/**
	 * Clears caches of fifteen services and leaves saved data in place. User, preferences, params,
	 * key comparative, video and several others are not touched. It runs on sign-out and needs
	 * init to have assigned the fields.
	 */
	public void invalidateUserData() {
	    logDebug(TAG, "Invaldating User data...");
		getLocalizationService().invalidateCache();
		getOnlineResourcesService().invalidateCache();
		getNewsService().invalidateCache();
		getEventsService().invalidateCache();
		getTicketService().invalidateCache();
		getMarketService().invalidateCache();
		getChatService().invalidateCache();
		getToolModelService().invalidateCache();
		getNotificationService().invalidateCache();
		getFeatureService().invalidateCache();
		getStatisticsService().invalidateCache();
		getToolService().invalidateCache();
		getProfileToolService().invalidateCache();
        getUserProfileService().invalidateCache();
		getSupportService().invalidateCache();
		logDebug(TAG, "User data invalidated");
	}

	@Override
	public boolean isDebugMode() {
		return isDebug;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Changes only this object's flag; services already created keep the value they were given.
	 */
	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

}
