package com.galvevan.punjabifamilidhaba;

/**
 * A customer's record, stored at PunjabiDhabaCustomer/&lt;contact&gt;.
 */
public class MyDataBean {
    private String name, email, pass, address;

    /** Needed to read the record back from the database. */
    public MyDataBean() {
    }

    public MyDataBean(String name, String email, String pass, String address) {
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPass() {
        return pass;
    }

    public String getAddress() {
        return address;
    }
}
