// Stand-in for LeanCloud instant messaging: a typed chat message (the app only passes it along).
package com.avos.avoscloud.im.v2;

public class AVIMTypedMessage {
}
