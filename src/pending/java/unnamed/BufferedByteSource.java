/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel, exposing its Buffer2
 * along with reads of fixed-size numbers, decimal numbers, strings, byte strings and byte arrays,
 * plus searching, selecting and skipping. Methods that declare EOFException are the ones that can
 * run out of input, while request reports its outcome as a boolean. peek and inputStream give
 * other views of the source: another BufferedByteSource and a java.io InputStream.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public interface BufferedByteSource extends ByteSource, ReadableByteChannel {
   @NotNull
   Buffer2 getBuffer();

   boolean request(long byteCount);

   /**
    * Unlike request, which returns a boolean, this reports failure by throwing EOFException.
    */
   void require(long byteCount) throws EOFException;

   boolean exhausted();

   @NotNull
   BufferedByteSource peek();

   @NotNull
   InputStream inputStream();

   long selectBytes(@NotNull Sink sink);

   int selectString(@NotNull SelectOptions options);

   @NotNull
   Buffer2 getBufferCopy();

   byte readByte() throws EOFException;

   @NotNull
   Base64Config readByteString(long byteCount) throws EOFException;

   @NotNull
   Base64Config readAllByteString();

   @NotNull
   byte[] readAllBytes();

   short readShortLe() throws EOFException;

   long readLongLe() throws EOFException;

   short readShort() throws EOFException;

   long readDecimalLong() throws EOFException;

   @NotNull
   String readUtf8Line();

   int readInt() throws EOFException;

   int readDecimalInt() throws EOFException;

   void skip(long byteCount);

   @NotNull
   String readString(@NotNull Charset charset);

   @NotNull
   String readStringBytes(long byteCount);

   long indexOfBytes(@NotNull Base64Config bytes);

   long indexOfByteString(@NotNull Base64Config bytes);

   long readLong() throws EOFException;

   @NotNull
   String readUtf8(long byteCount) throws EOFException;

   void readFully(@NotNull byte[] sink) throws EOFException;

   @NotNull
   byte[] readByteArray(long byteCount) throws EOFException;

   void readInto(@NotNull Buffer2 sink, long byteCount) throws EOFException;
}
