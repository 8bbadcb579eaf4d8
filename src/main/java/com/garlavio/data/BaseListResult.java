package com.garlavio.data;

/**
 * Server result whose payload is a list of T.
 */
public class BaseListResult<T> extends BaseResult {
}
