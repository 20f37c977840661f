package com.galvevan.punjabifamilidhaba;

/**
 * An order's details, written under .../&lt;time&gt;/Details/&lt;pushKey&gt;. The admin screens read
 * the same entry back as OrderDataBean.
 */
public class SecondDataBean {
    private String name, contact, address, email, time, order_conform_check;
    private double totalAmount;

    /** Needed to read the entry back from the database. */
    public SecondDataBean() {
    }

    public SecondDataBean(String name, String contact, String address, String email, String time,
                          String order_conform_check, double totalAmount) {
        this.name = name;
        this.contact = contact;
        this.address = address;
        this.email = email;
        this.time = time;
        this.order_conform_check = order_conform_check;
        this.totalAmount = totalAmount;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getTime() {
        return time;
    }

    public String getOrder_conform_check() {
        return order_conform_check;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
