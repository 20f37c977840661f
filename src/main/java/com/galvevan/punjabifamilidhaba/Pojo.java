/*
 * Holds the fields of a MenuItem row as read by MyDataBase.peopleList: id, item, quantity, amount
 * and timestamp, each with a plain getter and setter.
 */
package com.galvevan.punjabifamilidhaba;

/**
 * One cart row of the MenuItem table; an order's Item entry holds a list of them.
 */
public class Pojo {
    private int id;
    private String item;
    private String quantity;
    /**
     * A double, which CartActivity sums into the cart total.
     */
    private double amount;
    /**
     * The row's creation time, held in the text form SQLite returns.
     */
    private String timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
