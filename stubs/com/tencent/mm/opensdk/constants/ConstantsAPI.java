// Stand-in for the WeChat open SDK's command types.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    /** A pay request and its answer. */
    int COMMAND_PAY_BY_WX = 5;
}
