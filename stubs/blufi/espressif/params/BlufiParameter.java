// Stand-in for the BluFi library's protocol constants that the code uses.
package blufi.espressif.params;

public final class BlufiParameter {

    /** Wi-Fi mode "station": the doll joins the home network. */
    public static final int OP_MODE_STA = 0x01;

    private BlufiParameter() {
    }
}
