// Stand-in for LeanCloud ChatKit: intent keys of the chat screens.
package cn.leancloud.chatkit.utils;

public class LCIMConstants {
    public static final String PEER_ID = "cn.leancloud.chatkit.peer_id";
}
