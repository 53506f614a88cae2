// Stand-in for ti.cloak's native key binding. It derives a 16-byte AES key from the salt (the first
// half of its SHA-256); it is not the app's key and opens none of the app's own assets.
package ti.cloak;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class Binding
{
	public static byte[] getKey(byte[] salt) throws NoSuchAlgorithmException
	{
		return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(salt), 16);
	}
}
