/*
 * Collects the data sent to register a device. The caller supplies the chain code, device token,
 * timestamp and hash. The constructor fills in the application and platform fields itself from
 * fixed literals and android.os.Build. Every field is final and there are no setters, so an
 * instance stays as it was built. Gson writes it using the @SerializedName keys. equals, hashCode
 * and toString cover all nine fields.
 */
package app.model;

import android.os.Build;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Объект для регистрации устройства
 */
public final class DeviceRegistrationRequest {

    /**
     * Код организации
     */
    @SerializedName("chainCode")
    private final Integer chainCode;

    /**
     * Токен устройства
     */
    @SerializedName("deviceToken")
    private final String deviceToken;

    /**
     * Время запроса
     */
    @SerializedName("timeStamp")
    private final long timeStamp;

    /**
     * Stored exactly as the caller passes it; nothing in this class derives it from the other
     * fields.
     */
    @SerializedName("hash")
    private final String hash;

    /**
     * Тип приложения
     */
    @SerializedName("appType")
    private final String appType;

    /**
     * Код версии приложения
     */
    @SerializedName("appVersion")
    private final int appVersion;

    /**
     * Модель устройства
     */
    @SerializedName("deviceModel")
    private final String deviceModel;

    /**
     * Название операционной системы
     */
    @SerializedName("systemType")
    private final String systemType;

    /**
     * Версия операционной системы
     */
    @SerializedName("systemVersion")
    private final String systemVersion;

    /**
     * Reads Build.MODEL and Build.VERSION.SDK_INT on the calling device at construction time, so
     * the values describe the device that builds the request. SDK_INT is turned into a decimal
     * string, for example 33 becomes "33".
     */
    public DeviceRegistrationRequest(Integer chainCode, String deviceToken, long timeStamp, String hash) {
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        String version = String.valueOf(Build.VERSION.SDK_INT);
        Intrinsics.checkNotNullParameter(version, "systemVersion");
        this.chainCode = chainCode;
        this.deviceToken = deviceToken;
        this.timeStamp = timeStamp;
        this.hash = hash;
        this.appType = "Customer";
        // A fixed literal set here. It changes only when this line is edited.
        this.appVersion = 11301;
        this.deviceModel = model;
        this.systemType = "Android";
        this.systemVersion = version;
    }

    /**
     * chainCode and deviceToken are folded in null-safely. timeStamp is reduced to an int by
     * XOR-ing its high and low 32-bit halves. For example, 4294967301 (high half 1, low half 5)
     * contributes 1 ^ 5 = 4. The remaining fields and appVersion are mixed in through y.a in the
     * same order equals compares them.
     */
    @Override
    public final int hashCode() {
        int hashCode = chainCode == null ? 0 : chainCode.hashCode();
        int hashCode2 = ((hashCode * 31) + (deviceToken == null ? 0 : deviceToken.hashCode()))
                * 31;
        long time = timeStamp;
        int stringFormatter = (y.a(appType,
                y.a(hash, ((hashCode2 + (int) (time ^ (time >>> 32))) *
                        31), 31), 31) + appVersion) * 31;
        return systemVersion.hashCode() + y.a(systemType, y.a(deviceModel,
                stringFormatter, 31), 31);
    }

    /**
     * The printed label is RegisterDeviceRequestObject, not the class name, which matters when
     * searching logs.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RegisterDeviceRequestObject(chainCode=");
        sb.append(chainCode);
        sb.append(", deviceToken=");
        sb.append(deviceToken);
        sb.append(", timeStamp=");
        sb.append(timeStamp);
        sb.append(", hash=");
        sb.append(hash);
        sb.append(", appType=");
        sb.append(appType);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", deviceModel=");
        sb.append(deviceModel);
        sb.append(", systemType=");
        sb.append(systemType);
        sb.append(", systemVersion=");
        return y.f(sb, systemVersion, ')');
    }

    /**
     * Compares the primitive fields timeStamp and appVersion with != and every reference field
     * null-safely through areEqual.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceRegistrationRequest)) {
            return false;
        }
        DeviceRegistrationRequest requestObject = (DeviceRegistrationRequest) obj;
        if (!Intrinsics.areEqual(chainCode, requestObject.chainCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceToken, requestObject.deviceToken)) {
            return false;
        }
        if (this.timeStamp != requestObject.timeStamp) {
            return false;
        }
        if (!Intrinsics.areEqual(hash, requestObject.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(appType, requestObject.appType)) {
            return false;
        }
        if (this.appVersion != requestObject.appVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceModel, requestObject.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(systemType, requestObject.systemType)) {
            return false;
        }
        return Intrinsics.areEqual(systemVersion, requestObject.systemVersion);
    }
}
