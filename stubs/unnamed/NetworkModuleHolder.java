// Stand-in for the ads SDK's network module: the ad's configuration and unit.
package unnamed;

public class NetworkModuleHolder {
    public AdConfiguration adConfiguration;
    public AdRequestInfo adRequestInfo;
    public String adUnitId;
}
