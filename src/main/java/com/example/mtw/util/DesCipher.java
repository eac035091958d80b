/*
 * Decrypts and encrypts text with DES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64. Both methods build the key and the initialization vector from the same UTF-8 bytes of
 * Key. Text encrypted by EncryptAsDoNet therefore comes back from DecryptDoNet with the same key,
 * on a device with the same default charset.
 */
package com.example.mtw.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	public static String DecryptDoNet(String Source,String Key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, 
	NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] toEncryptArray = Base64.decode(Source.getBytes(), Base64.DEFAULT);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		// DESKeySpec takes the first 8 bytes and throws InvalidKeyException when the encoded key
		// is shorter.
		DESKeySpec keySpec = new DESKeySpec(Key.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(keySpec);
		// 初始向量与密钥相同
		IvParameterSpec ivSpec = new IvParameterSpec(Key.getBytes("UTF-8"));
		cipher.init(Cipher.DECRYPT_MODE, key,ivSpec);

		// A wrong key or altered input typically fails here with BadPaddingException.
		byte[] plainTextBytes = cipher.doFinal(toEncryptArray);
		//采用默认编码
		return new String(plainTextBytes);
	}
	
	public static String EncryptAsDoNet(String Source,String Key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
	InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

		DESKeySpec keySpec = new DESKeySpec(Key.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(keySpec);
		IvParameterSpec ivSpec = new IvParameterSpec(Key.getBytes("UTF-8"));
		cipher.init(Cipher.ENCRYPT_MODE, key,ivSpec);

		// Uses the default charset, matching the default-charset decoding in DecryptDoNet.
		byte text[] = Source.getBytes();

		byte[] encrypted = cipher.doFinal(text);

		// Base64.DEFAULT omits NO_WRAP, so the returned text contains line terminators.
		return new String(Base64.encode(encrypted, Base64.DEFAULT));
	}
}
