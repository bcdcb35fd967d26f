// Stand-in for Getui's message.GTCmdMessage (not served): the receipt of a command, which the app
// only logs. This stand-in sends none.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
