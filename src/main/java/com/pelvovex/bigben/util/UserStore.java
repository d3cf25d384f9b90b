/*
 * Keeps one AppUserDTO in the private "pelvovex_big_ben" preferences under key "user", as Base64
 * text of its Java-serialized form. saveUser writes it, loadUser rebuilds it or returns null, and
 * clearUser wipes the whole file.
 */
package com.pelvovex.bigben.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.pelvovex.bigben.dto.AppUserDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 用户存储
 *
 */
public class UserStore {
	
	public static AppUserDTO loadUser(Context context) {
		AppUserDTO user = null;
		SharedPreferences sp = context.getSharedPreferences("pelvovex_big_ben", Context.MODE_PRIVATE);  
	
		String s = sp.getString("user", ""); 
		if( s == ""){
			Log.e("taa", "出现了空值");
		}else{
			// Any stream or class error is printed and null is returned, so stored bytes that no
			// longer deserialize into the current AppUserDTO look the same as no user.
			byte[] base64Bytes = Base64.decode(s.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
			ObjectInputStream ois;
			try {
				ois = new ObjectInputStream(bais);
				user = (AppUserDTO) ois.readObject();
			} catch (StreamCorruptedException e2) {
				e2.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		 return user;
	}
	
	public static void saveUser(Context context, AppUserDTO user ){
		SharedPreferences sp = context.getSharedPreferences("pelvovex_big_ben", Context.MODE_PRIVATE);  
		//先将序列化结果写到byte缓存中，其实就分配一个内存空间  
		ByteArrayOutputStream bos = new ByteArrayOutputStream();  
		ObjectOutputStream os;
		try {
			os = new ObjectOutputStream(bos);
			os.writeObject(user);//将user对象写入内存  
			
			//将序列化的数据为字符串 
			String s = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT); 
			SharedPreferences.Editor editor = sp.edit(); 
			// The new text replaces any earlier "user" value; an IOException skips the write and
			// leaves the old value in place.
			editor.putString("user", s);
			//提交修改  
			editor.commit();  
		} catch (IOException e) {
			e.printStackTrace();
		} 
        
	}

	public static void clearUser(Context context){
		SharedPreferences sp = context.getSharedPreferences("pelvovex_big_ben",Context.MODE_PRIVATE);  
		SharedPreferences.Editor editor = sp.edit(); 
		// clear() removes every key in "pelvovex_big_ben", not only "user".
		editor.clear();
		editor.commit();
	}
}
