package flow.popup.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A flow's ad config, handed to the pages of the flow: its step ads, where it came from, its key and params. */
public class FlowAdConfig implements Serializable {
    public final int weight;
    public final boolean closeable;
    public String stepAd1;
    public String stepAd2;
    public String stepAd3;
    public String stepAd4;
    public Map<String, String> params = new HashMap<>();
    public boolean loaded;
    /** Seconds a flow page waits before it hands back on its own. */
    public int delaySeconds;
    private String from = "";
    private String flowKey = "";

    public FlowAdConfig(int weight, boolean closeable) {
        this.weight = weight;
        this.closeable = closeable;
    }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getFlowKey() { return flowKey; }

    public void setFlowKey(String flowKey) { this.flowKey = flowKey; }

    /** The params of the flow's events. */
    public Map<String, String> buildParams() { return new HashMap<>(params); }
}
