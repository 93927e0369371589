/*
 * Lets one ComponentFactory class stand in for seven Firebase component factories. Each is a
 * shared constant whose index picks which registrar's static creation method receives the
 * container in create.
 */
package registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    /**
     * Selects the branch in create. Values 0 through 5 each map to their own method, and 6 or any
     * other value falls through to the remote config registrar.
     */
    public final int index;

    /**
     * The constructor is public, so new instances with indexes outside the constants' range still
     * work and resolve through the default branch.
     */
    public RegistrarFactory(int index) {
        this.index = index;
    }

    public static final RegistrarFactory ABT = new RegistrarFactory(0);
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(1);
    public static final RegistrarFactory HEART_BEAT = new RegistrarFactory(2);
    public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(3);
    public static final RegistrarFactory PERF = new RegistrarFactory(4);
    public static final RegistrarFactory USER_AGENT = new RegistrarFactory(5);
    public static final RegistrarFactory REMOTE_CONFIG = new RegistrarFactory(6);

    @Override
    public final Object create(ComponentContainer container) {
        // For example, HEART_BEAT holds 2, so create calls DefaultHeartBeatInfo.e with the
        // container and returns its result unchanged.
        switch (index) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return TransportRegistrar.a(container);
            case 2:
                return DefaultHeartBeatInfo.e(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                return FirebasePerfRegistrar.a(container);
            case 5:
                return DefaultUserAgentPublisher.a(container);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }
}
