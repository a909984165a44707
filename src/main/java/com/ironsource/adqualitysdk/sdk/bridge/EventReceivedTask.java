package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventReceivedTask
  extends BaseTask
{
  private List listeners;
  private JSONObject event;
  
  EventReceivedTask(List paramList, JSONObject paramJSONObject)
  {
    this.listeners = paramList;
    this.event = paramJSONObject;
  }
  
  @Override
  public final void runTask()
    throws UnsupportedEncodingException
  {
    Iterator localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      ((EventListener)localIterator.next()).onEventReceived(this.event);
    }
  }
}
