package unnamed

import com.bytedance.sdk.openadsdk.core.cache.StringFog

import java.io.Serializable

class ProviderKey (
    private val adProviderCode: String,
    val providerType: String
) : Serializable {

    override fun toString(): String {
        return StringFog.decrypt("") + adProviderCode + StringFog.decrypt("") + providerType + ")"
    }

    override fun hashCode(): Int {
        var ret = adProviderCode.hashCode()
        ret = ret * 31 + providerType.hashCode()
        return ret
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderKey) return false
        if (adProviderCode != other.adProviderCode) return false
        if (providerType != other.providerType) return false
        return true
    }

    companion object
}
