package com.galvevan.punjabifamilidhaba;

/**
 * An order's Details entry as the admin screens read it: the SecondDataBean that OrderActivity
 * wrote.
 */
public class OrderDataBean extends SecondDataBean {
}
