// Stand-in for the AppLovin SDK: com.applovin.communicator.AppLovinCommunicatorMessage. Only the members this project calls; not the real library.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
