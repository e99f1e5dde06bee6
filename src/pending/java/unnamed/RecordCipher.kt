/*
 * Encrypts and decrypts record frames and keeps a separate sequence counter for each direction.
 * Each call builds a new cipher from the suite, the key material, the record header, the fragment
 * length and the current count.
 */
package unnamed

class RecordCipher(
    private val suite: TlsCipherSuite,
    private val keyMaterial: ByteArray,
) : PacketCipher {
    // Sequence counters of the sent and the received records.
    private var writeSequence = 0L
    private var readSequence = 0L

    override fun encrypt(record: RecordFrame): RecordFrame = record.getPacket().let { fragment ->
        record.getType().let { header ->
            val cipher = CipherFactory.createEncryptCipher(
                suite,
                keyMaterial,
                header,
                fragment.getRemaining().toInt(),
                ShortReader.readLong(fragment),
                writeSequence++,
            )

            RecordFrame(
                record.getType(),
                record.getVersion(),
                CipherLoops.encryptLoop(fragment, cipher),
            )
        }
    }

    override fun decrypt(record: RecordFrame): RecordFrame = record.getType().let { header ->
        val cipher = CipherFactory.createDecryptCipher(
            suite,
            keyMaterial,
            header,
            record.getPacket().getRemaining().toInt(),
            readSequence,
            readSequence,
        )

        // The value is taken before the increment, so the lambda writes this record's number.
        val sequenceNumber = readSequence

        RecordFrame(
            header,
            packet = CipherLoops.cipherLoop(record.getPacket(), cipher, { PacketOutput.writeLong(this, sequenceNumber) }),
        ).also {
            // The counter moves only after the frame is built, so if cipherLoop throws,
            // readSequence stays unchanged.
            ++readSequence
        }
    }
}
