package com.pelvovex.bigben.util;

/**
 * 密码工具：找回密码界面持有的帮助对象
 */
public class PasswordHelper {
}
