package sysavex.message;

/**
 * Reversible scrambling of password blocks: an XOR with the session key plus a fixed bit
 * permutation. Both ends must use the same pairs and order.
 */
public class Crypt
   {
   /** Swap one pair of bits between an array of bytes.
    *  @param data array of bytes
    *  @param bit1 index of bit 1 to swap (bit 0 is lsbit of data[0])
    *  @param bit2 index of bit 2 to swap
    *  Note: Bits are swapped if and only if pointed to unequal states;
    *        twiddling a bit changes it. */
   private static void m_swapBits(byte[] data, int bit1, int bit2)
      {
      // Bit index to mask and byte, e.g. bit 11 gives byte 1 and mask 0x08.
      byte swap1 = (byte) (1 << (bit1 % 8));
      byte swap2 = (byte) (1 << (bit2 % 8));
      int b1 = bit1 / 8;
      int b2 = bit2 / 8;
      // Flipping both bits only when they differ swaps them, and equal bits need no change. Each
      // call is therefore its own inverse.
      if (((data[b1] & swap1) == 0) !=
          ((data[b2] & swap2) == 0))
         {
	 data[b1] ^= swap1;
	 data[b2] ^= swap2;
	 }
      }

   /** Routine to twiddle a given array.
    *  @param data array of bytes to twiddle */
   private static void m_twiddle1(byte[] data)
      {
      // Every index appears in only one pair, so running this routine twice restores the input,
      // which decrypt relies on. The highest index, 156, lies in byte 19, so data needs at least
      // 20 bytes.
      m_swapBits(data, 0, 11);
      m_swapBits(data, 1, 97);
      m_swapBits(data, 2, 33);
      m_swapBits(data, 4, 142);
      m_swapBits(data, 5, 116);
      m_swapBits(data, 6, 13);
      m_swapBits(data, 7, 58);
                                 m_swapBits(data, 12, 29);
      m_swapBits(data, 16, 60);  m_swapBits(data, 17, 36);
                                 m_swapBits(data, 18, 94);
                                 m_swapBits(data, 19, 102);
      m_swapBits(data, 24, 50);
                                 m_swapBits(data, 26, 118);
                                 m_swapBits(data, 27, 83);
      m_swapBits(data, 32, 85);
                                 m_swapBits(data, 34, 125);
                                 m_swapBits(data, 35, 90);
      m_swapBits(data, 38, 113);
      m_swapBits(data, 44, 153);
                                 m_swapBits(data, 45, 78);
                                 m_swapBits(data, 46, 111);
      m_swapBits(data, 47, 63);
      m_swapBits(data, 48, 149);
                                 m_swapBits(data, 49, 151);
      m_swapBits(data, 51, 74);
      m_swapBits(data, 52, 134);
      m_swapBits(data, 54, 103);
      m_swapBits(data, 55, 119);
      m_swapBits(data, 56, 64);
                                 m_swapBits(data, 62, 104);
                                 m_swapBits(data, 65, 126);
      m_swapBits(data, 70, 89);
      m_swapBits(data, 71, 135);
      m_swapBits(data, 72, 150);
                                 m_swapBits(data, 76, 130);
      m_swapBits(data, 77, 133);
                                 m_swapBits(data, 79, 127);
      m_swapBits(data, 80, 136);
      m_swapBits(data, 87, 115);
                                 m_swapBits(data, 92, 132);
                                 m_swapBits(data, 93, 106);
                                 m_swapBits(data, 95, 107);
      m_swapBits(data, 98, 139);
      m_swapBits(data, 99, 112);
                           m_swapBits(data, 109, 128);
                                 m_swapBits(data, 114, 141);
      m_swapBits(data, 131, 140);
                                 m_swapBits(data, 138, 156);
      }

   /** Routine to twiddle a CG block using the session key.
    *  @param data array of bytes */
   private static void m_twiddle2(byte[] data)
      {
      // XOR with the 4-byte session key, repeating, so byte 5 uses key byte 1. The same routine
      // undoes it, but only under the same session key.
      for (int i = 0; i < Message.PASSWORD_LEN; i++)
         data[i] ^= Message.d_sessionKey[i % 4];
      }

   /** Encrypt a given string for queueing to a message.
    *  @param data string to encrypt
    *  @return encrypted CG block */
   public static byte[] encrypt(String data)
      {
      // getBytes uses the platform default charset.
      byte[] crypt = data.getBytes();
      // Shorter strings are zero-padded to PASSWORD_LEN so the twiddles stay in bounds. The zero
      // also ends decrypt's scan.
      if (crypt.length < Message.PASSWORD_LEN)
         {
	 byte[] tmp = new byte[Message.PASSWORD_LEN];
	 System.arraycopy(crypt, 0, tmp, 0, crypt.length);
	 tmp[crypt.length] = 0;
	 crypt = tmp;
	 }
      // Key XOR comes first, then the permutation, and decrypt undoes them in reverse order.
      m_twiddle2(crypt);
      m_twiddle1(crypt);
      return crypt;
      }

   /** Decrypt CG block from message.
    *  @param data encrypted CG block
    *  @return decrypted block as a string
    *  Note: data array will be modified by decryption. */
   public static String decrypt(byte[] data)
      {
      m_twiddle1(data);
      m_twiddle2(data);
      StringBuffer sb = new StringBuffer();
      // Stops at the first zero byte or after PASSWORD_LEN bytes. Each byte becomes one char.
      for (int i = 0; (i < Message.PASSWORD_LEN) && (data[i] != 0); i++)
         sb.append((char) data[i]);
      return sb.toString();
      }
   }
