// Stand-in for the BluFi library's Wi-Fi state report from the device.
package blufi.espressif.response;

public class BlufiStatusResponse {

    private int opMode;
    private int staConnectionStatus;
    private String staSSID;
    private String staBSSID;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    /** 0 when the device's station is connected, anything else when not. */
    public int getStaConnectionStatus() {
        return staConnectionStatus;
    }

    public void setStaConnectionStatus(int staConnectionStatus) {
        this.staConnectionStatus = staConnectionStatus;
    }

    public String getStaSSID() {
        return staSSID;
    }

    public void setStaSSID(String staSSID) {
        this.staSSID = staSSID;
    }

    public String getStaBSSID() {
        return staBSSID;
    }

    public void setStaBSSID(String staBSSID) {
        this.staBSSID = staBSSID;
    }
}
