// Stand-in for the AppLovin SDK: com.applovin.communicator.AppLovinCommunicatorSubscriber. Only the members this project calls; not the real library.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
