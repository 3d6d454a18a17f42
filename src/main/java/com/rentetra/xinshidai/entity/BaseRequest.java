package com.rentetra.xinshidai.entity;

/**
 * Empty supertype for request bodies. It adds no fields of its own.
 */
public class BaseRequest {
}
