package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The user a login token decodes to (decodeUserInfo's data); only its presence is read.
 */
public class UserBean implements Serializable {
}
