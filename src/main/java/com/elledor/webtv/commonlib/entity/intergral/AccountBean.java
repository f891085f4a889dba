package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The answer to a withdrawal request (its content is not read).
 */
public class AccountBean implements Serializable {
}
