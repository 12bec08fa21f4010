/*
 * Holds a user name, an image and a password, all starting as empty strings. The two-argument
 * constructor leaves passWord empty, while the three-argument one also sets it.
 */
package com.ixvafen.youyou.beans;

public class Login {
    public Login(String userName,String userImage){
        this.userName=userName;
        this.userImage=userImage;
    }
    public Login(String userName,String userImage,String passWord){
        this.userName=userName;
        this.userImage=userImage;
        this.passWord=passWord;
    }
    public String userName="";
    public String userImage="";
    public String passWord="";

}
