package com.garroren.library.bean;

/**
 * Common reply that carries no data: only result and msg.
 */
public class CommResultBean extends BaseResultBean {
}
