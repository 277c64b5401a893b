package quaralix.esaisj.com.app.utils;
