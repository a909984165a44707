// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.DataStore. Only the members this project calls; not the real library.
package com.yahoo.ads;

public class DataStore {
}
