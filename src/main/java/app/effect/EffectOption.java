package app.effect;

/**
 * Uma opção de efeito, onde chave é o tipo de efeito, que pode ser brilho, contraste... label é o valor
 * de quando ver em tela, ou na interface. imageRes é a imagem de amostra do efeito. locked é se
 * aquele efeito se encontra bloqueado e só é aplicado a imagem depois de um anúncio.
 */
public class EffectOption {

    /**
     * The fields are public and mutable. The constructor stores its arguments as given, without
     * checks.
     */
    public String key, label;
    public int imageRes;
    public boolean locked;

    public EffectOption(String key, String label, int imageRes, boolean locked) {
        this.key = key;
        this.imageRes = imageRes;
        this.label = label;
        this.locked = locked;
    }
}
